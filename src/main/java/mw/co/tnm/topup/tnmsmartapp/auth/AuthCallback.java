/*
 * Declares an interface with no members, so implementers owe no methods.
 */
package mw.co.tnm.topup.tnmsmartapp.auth;

public interface AuthCallback {
}
