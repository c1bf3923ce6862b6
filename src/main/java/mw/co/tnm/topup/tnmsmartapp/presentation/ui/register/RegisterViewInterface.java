/*
 * Contract between the registration screen and its presenter: the presenter reads the phone number
 * and both passwords through it, and reports each validation or server outcome back through one
 * method per case.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.ui.register;

public interface RegisterViewInterface {
    String getPassword();

    void showPasswordError(String error);

    String getConfirmPassword();

    void showConfirmPasswordError(String error);

    void showPasswordMismatchError(String error);

    void showPasswordNotStrongError(String message);

    void showAccountExistError();

    void showVerificationFailedError();

    void showLoginFailedError();

    void showConnectionError(String error);

    void goToVerificationActivity();

    String getPhoneNumber();
}
