/*
 * Contract the presenter calls back into: it reads the typed phone number and asks the screen to
 * show the result of each request.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.ui.forgot_password;

public interface ForgotPasswordViewInterface {
    String getPhoneNumber();
    void showPhoneNumberError(String error);
    void goToResetPasswordActivity();
    void showConnectionError(String error);
    void showError();
    void showHTTPExceptionError(String message);
    void showTimeoutError(String error);
}
