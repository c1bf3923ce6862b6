/*
 * Empty interface; SessionsInjector casts the SessionsActivity component to this type.
 */
package mw.co.tnm.topup.tnmsmartapp.home.settings.sessions;

public interface SessionsDestination {
}
