/*
 * Declares an empty interface, and implementing it requires no methods.
 */
package mw.co.tnm.topup.tnmsmartapp.auth;

public interface AuthNavigator {
}
