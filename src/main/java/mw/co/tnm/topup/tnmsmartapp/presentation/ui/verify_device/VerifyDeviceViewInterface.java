/*
 * Contract the verification presenter uses to read the entered code, stored token and device flag,
 * and to move the screen to an error or to the next screen.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.ui.verify_device;

public interface VerifyDeviceViewInterface {
        void showVerificationCodeError(String message);

        void showConnectionError(String connectionMessage);

        void goToMainActivity();

        void goToSetAlias();

        String getAccessToken();

        String getDeviceFlag();

        String getVerificationCode();
}
