/*
 * Declares an empty interface with no methods, constants or default behaviour.
 */
package mw.co.tnm.topup.tnmsmartapp.home.settings;

public interface SettingsDestination {
}
