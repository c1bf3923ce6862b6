/*
 * Declares the calls a reset-password screen answers for its presenter: getters that hand back the
 * typed reset code, both passwords and the stored phone number, one display method per validation
 * or server outcome, and navigation back to login.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.ui.reset_password;

public interface ResetPasswordViewInterface {

    String getResetCode();

    void showResetCodeError(String error);

    String getNewPassword();

    void showNewPasswordError(String error);

    String getConfirmPassword();

    void showConfirmPasswordError(String error);

    void showError();

    void showWeakPasswordError(String error);

    void showPasswordNotMatchingError(String error);

    void showWrongResetCodeError();

    void showHTTPExceptionError(String error);

    void showInvalidCodeError(String error);

    void showConnectionError(String error);

    void goToLoginActivity();

    String getPhoneNumber();

    void showSuccessMessage(String message);
}
