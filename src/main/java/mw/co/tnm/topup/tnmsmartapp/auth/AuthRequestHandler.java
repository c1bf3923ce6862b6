/*
 * Declares an interface without members, so it adds no contract for implementers.
 */
package mw.co.tnm.topup.tnmsmartapp.auth;

public interface AuthRequestHandler {
}
