/*
 * Validates the login form and sends the login request with the client value, the device
 * description and the FCM token. On success it stores the returned tokens and user details, then
 * sends the view to device verification. Replies arrive on LoginUserCallback, which reads the
 * presenter's view field only when the reply comes, so detachView silences any later reply. Server
 * errors go to an alert and transport problems to connection messages.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.ui.login;

import android.content.Context;

import java.net.SocketTimeoutException;

import mw.co.tnm.topup.tnmsmartapp.data.model.auth.AuthResponse;
import mw.co.tnm.topup.tnmsmartapp.data.remote.SmartAppService;
import mw.co.tnm.topup.tnmsmartapp.helpers.AppConfig;
import mw.co.tnm.topup.tnmsmartapp.helpers.NetworkHelper;
import mw.co.tnm.topup.tnmsmartapp.helpers.PhoneNumberHelper;
import mw.co.tnm.topup.tnmsmartapp.helpers.SharedPreferenceManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginPresenter {
    private LoginViewInterface viewInterface;
    private SmartAppService service;
    private Context context;
    private SharedPreferenceManager sharedPreferenceManager;

    public LoginPresenter(LoginViewInterface viewInterface,
                          SmartAppService service,
                          Context context,
                          SharedPreferenceManager sharedPreferenceManager) {
        this.viewInterface = viewInterface;
        this.service = service;
        this.context = context;
        this.sharedPreferenceManager = sharedPreferenceManager;
    }

    /**
     * The screen is gone: a response that arrives later finds no view and is dropped.
     */
    public void detachView() {
        viewInterface = null;
    }

    public void onLoginButtonClick() {
        String phone = viewInterface.getPhoneNumber();
        String userPassword = viewInterface.getPassword();

        // Checks stop at the first failure: empty phone, the number-format helper, exactly 10
        // characters, then empty password; an empty phone with an empty password reports only the
        // phone error.
        if (phone.isEmpty()) {
            viewInterface.showPhoneNumberError("Please enter your phone number");
            return;
        }

        if (!PhoneNumberHelper.isValidTNMNumber(phone)) {
            viewInterface.showPhoneNumberError("Please enter a valid TNM number");
            return;
        }

        if (phone.length() != 10) {
            viewInterface.showPhoneNumberError("Please use valid number format (088...)");
            return;
        }

        if (userPassword.isEmpty()) {
            viewInterface.showPasswordError("Please enter your password");
            return;
        }

        // The request is asynchronous; the progress dialog stays up until a callback's view call
        // dismisses it.
        service.loginUser(phone, userPassword,
                "YOUR_CLIENT_SECRET",
                AppConfig.DEVICE_DESCRIPTION,
                viewInterface.getFcmToken()).enqueue(new LoginUserCallback());
    }

    /**
     * Expects a successful body holding data with auth and user parts; a null part throws
     * NullPointerException. Each value goes under its own key, the expiry converted to text.
     */
    public void saveAuthTokens(Response<AuthResponse> response) {
        sharedPreferenceManager.storePreference("accessToken", response.body().getData().getAuth().getAccessToken());
        sharedPreferenceManager.storePreference("refreshToken", response.body().getData().getAuth().getRefreshToken());
        sharedPreferenceManager.storePreference("tokenExpiryTime", response.body().getData().getAuth().getExpiresIn().toString());
        sharedPreferenceManager.storePreference("deviceFlag", response.body().getData().getAuth().getDeviceFlag());
        sharedPreferenceManager.storePreference("phone", response.body().getData().getUser().getPhone());
        sharedPreferenceManager.storePreference("name", response.body().getData().getUser().getName());
    }

    /**
     * Non-static, so it reaches the creating presenter's viewInterface, saveAuthTokens and
     * context.
     */
    public class LoginUserCallback implements Callback<AuthResponse> {
        @Override
        public void onResponse(Call<AuthResponse> call, Response<AuthResponse> response) {
            if (viewInterface == null) {
                return;
            } else {
                if (response.isSuccessful()) {
                    // Tokens are stored before the view moves on to verification.
                    saveAuthTokens(response);
                    viewInterface.goToVerificationActivity();
                } else {
                    // Any non-2xx status shows the server's error text, as extracted by
                    // NetworkHelper, in the alert.
                    String errorMessage = NetworkHelper.getRequestErrorMessage(response.errorBody());
                    viewInterface.showError(errorMessage);
                }
            }
        }

        @Override
        public void onFailure(Call<AuthResponse> call, Throwable t) {
            if (viewInterface == null) {
                return;
            } else {
                // Timeout first, then the connectivity test, otherwise a generic retry message;
                // all go to the snackbar.
                if (t instanceof SocketTimeoutException) {
                    viewInterface.showConnectionError("Timeout while logging in. Please check your connection");
                } else {
                    if (!NetworkHelper.hasInternetConnection(context))
                        viewInterface.showConnectionError("There is no network connection...");
                    else
                        viewInterface.showConnectionError("Error while processing request. Please try again later");
                }
            }
        }
    }
}
