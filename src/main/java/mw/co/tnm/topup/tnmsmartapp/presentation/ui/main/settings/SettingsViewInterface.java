/*
 * Contract the settings presenter calls on its screen: reads of the typed password, stored token
 * and device flag, plus four outcome reports.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.settings;

public interface SettingsViewInterface {

    String getPassword();

    String getAccessToken();

    String getDeviceFlag();

    void showPreferenceSuccessMessage(String key, String title, String message, boolean isEnabled);

    void showConnectionError(String message);

    void showDataSharingAlreadyOn(String message);

    void showPasswordError(String message);

}
