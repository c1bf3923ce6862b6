/*
 * Contract between the change-password presenter and its screen: the presenter reads the three
 * password fields, the access token and the device flag through it. It reports back each
 * validation failure, a rejected current password, a connection error or success.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.change_password;

public interface ChangePasswordViewInterface {
    String getOldPassword();
    void showOldPasswordError(String error);
    String getNewPassword();
    void showNewPasswordError(String message);
    String getConfirmPassword();
    void showPasswordNotConfirmedError(String noConfirmation);
    void showWeakPasswordError(String weak);
    void showPasswordMismatchError(String notMatching);
    void showChangePasswordSuccessMessage();
    String getAccessToken();
    String getDeviceFlag();
    void showIncorrectPassword();
    void showConnectionError(String error);
}
