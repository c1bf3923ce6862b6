/*
 * Contract the account-details screen fulfils for its presenter and network callback.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.ui.verify_device.account_details;

public interface AccountDetailsView {
    String getAccessToken();

    String getDeviceFlag();

    void showError(String message);

    void goToBalances();
}
