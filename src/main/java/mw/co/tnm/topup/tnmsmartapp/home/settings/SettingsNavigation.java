/*
 * Declares an empty interface; implementers take on no methods or fields.
 */
package mw.co.tnm.topup.tnmsmartapp.home.settings;

public interface SettingsNavigation {
}
