/*
 * Lets the login presenter read phone, password and FCM token, show field, general or connection
 * errors, and move on.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.ui.login;

public interface LoginViewInterface {
    String getPhoneNumber();

    String getFcmToken();

    void showPhoneNumberError(String message);

    String getPassword();

    void showPasswordError(String message);

    void goToVerificationActivity();

    void showError(String message);

    void showConnectionError(String message);
}
