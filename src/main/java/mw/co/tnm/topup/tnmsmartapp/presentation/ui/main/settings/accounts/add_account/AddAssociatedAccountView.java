/*
 * Contract the add-account screen fulfils so its presenter can read credentials and report the
 * outcome.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.settings.accounts.add_account;

public interface AddAssociatedAccountView {

    String getAccessToken();

    String getDeviceFlag();

    String getPassword();

    void goToVerificationActivity();

    void showErrorMessage(String errorMessage);

    void showConnectionError(String errorMessage);
}
