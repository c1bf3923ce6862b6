/*
 * Declares what the verify-account screen supplies to the presenter (token, device flag, code,
 * account number) and the outcomes it must display.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.settings.accounts.verify_account;

public interface VerifyAccountViewInterface {
    String getAccessToken();
    String getDeviceFlag();
    String getVerificationCode();
    String getAccountNumber();
    void goToAccountsActivity();
    void showConnectionError(String error);
    void showValidationError(String error);
    void showVariationCodeEmptyError(String error);
}
