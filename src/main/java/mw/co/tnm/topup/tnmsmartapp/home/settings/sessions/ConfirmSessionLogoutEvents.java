/*
 * Empty interface; SessionsInjector casts the ConfirmSessionLogoutActivity component to this type.
 */
package mw.co.tnm.topup.tnmsmartapp.home.settings.sessions;

public interface ConfirmSessionLogoutEvents {
}
