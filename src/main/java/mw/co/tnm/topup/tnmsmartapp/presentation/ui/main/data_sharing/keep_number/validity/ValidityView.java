/*
 * Screen contract for the validity presenter: reads the stored token and device flag, and shows
 * number errors, messages or errors.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.data_sharing.keep_number.validity;

public interface ValidityView {
    String getAccessToken();
    String getDeviceFlag();
    void showNumberError(String message);
    void showMessage(String title, String message);
    void showError(String message);
}
