/*
 * Screen calls the launcher presenter uses to read the number and route onward.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.ui.launcher;

public interface LauncherView {
    String getPhoneNumber();

    void showNumberError(String message);

    void goToLogin();

    void goToRegister();

    void showError(String message);
}
