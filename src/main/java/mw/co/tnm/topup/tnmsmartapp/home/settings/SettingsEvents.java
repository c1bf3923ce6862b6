/*
 * Declares an empty interface that has no members to implement.
 */
package mw.co.tnm.topup.tnmsmartapp.home.settings;

public interface SettingsEvents {
}
