/*
 * Declares an empty interface with no methods, fields or nested types.
 */
package mw.co.tnm.topup.tnmsmartapp.home.settings;

public interface SettingsSection {
}
