/*
 * Declares an empty interface that places no methods on implementers.
 */
package mw.co.tnm.topup.tnmsmartapp.auth;

public interface AuthStateListener {
}
