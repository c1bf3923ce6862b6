/*
 * Validates the passwords entered on the registration screen, sends a register request for the
 * shown phone number, and turns the server's answer into one view call. Checks run in a fixed
 * order, and the first failure ends the attempt. The request is asynchronous: RegisterUserCallBack
 * reads the presenter's current view when the answer arrives. On success the returned tokens and
 * user details are written to shared preferences before the view moves on.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.ui.register;

import android.content.Context;

import java.net.SocketTimeoutException;

import mw.co.tnm.topup.tnmsmartapp.data.model.auth.AuthResponse;
import mw.co.tnm.topup.tnmsmartapp.data.remote.SmartAppService;
import mw.co.tnm.topup.tnmsmartapp.helpers.AppConfig;
import mw.co.tnm.topup.tnmsmartapp.helpers.NetworkHelper;
import mw.co.tnm.topup.tnmsmartapp.helpers.SharedPreferenceManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class RegisterPresenter {
    private RegisterViewInterface view;
    private SmartAppService service;
    /**
     * Used only to check network availability after a failed request.
     */
    private Context context;
    private SharedPreferenceManager sharedPreferenceManager;

    RegisterPresenter(RegisterViewInterface view,
                      SmartAppService service,
                      Context context,
                      SharedPreferenceManager sharedPreferenceManager) {
        this.view = view;
        this.service = service;
        this.context = context;
        this.sharedPreferenceManager = sharedPreferenceManager;
    }

    /**
     * The screen is gone: a response that arrives later finds no view and is dropped.
     */
    void detachView() {
        view = null;
    }

    /**
     * Stops at the first failed check. For example, "abc" fails the length check and the
     * confirmation is never read, while "abcdef" with "abcdeg" passes both length checks and fails
     * the match.
     */
    void onRegisterButtonClicked() {
        String phone = view.getPhoneNumber();
        String password = view.getPassword();

        if (password.isEmpty()) {
            view.showPasswordError("Please enter your password");
            return;
        }
        // The length counts UTF-16 chars, so six characters is the minimum accepted.
        if (password.length() <  6) {
            view.showPasswordNotStrongError("Password not strong please enter 6 characters or more");
            return;
        }

        String confirmPassword = view.getConfirmPassword();

        if (confirmPassword.isEmpty()) {
            view.showConfirmPasswordError("Please confirm your password");
            return;
        }

        if (!password.equals(confirmPassword)) {
            view.showPasswordMismatchError("Password not matching");
            return;
        }

        // The password and a fixed device description travel with the phone number. enqueue
        // returns at once, and the outcome arrives in the callback.
        Call<AuthResponse> registerUserCall =
                service.registerUser(phone, password, AppConfig.DEVICE_DESCRIPTION);
        registerUserCall.enqueue(new RegisterUserCallBack());
    }

    /**
     * As an inner class it reads the presenter's view field each time, so detachView takes effect
     * even for a request already in flight.
     */
    public class RegisterUserCallBack implements Callback<AuthResponse> {
        @Override
        public void onResponse(Call<AuthResponse> call, Response<AuthResponse> response) {
            if (view == null) {
                return;
            }
            // Any 2xx status counts as success. The three statuses checked below each get their
            // own message, and every other status falls to the error-body text.
            if (response.isSuccessful()) {
                saveAuthTokens(response);
                view.goToVerificationActivity();
            } else if (response.code() == 409) {
                view.showAccountExistError();
            } else if (response.code() == 422) {
                view.showVerificationFailedError();
            } else if (response.code() == 417) {
                view.showLoginFailedError();
            } else {
                // The message shown is derived from the server's error body by NetworkHelper.
                view.showConnectionError(NetworkHelper.getRequestErrorMessage(response.errorBody()));
            }
        }

        @Override
        public void onFailure(Call<AuthResponse> call, Throwable t) {
            if (view == null) {
                return;
            }
            // A timeout is reported before connectivity is checked; otherwise the device's
            // connection state selects between a no-network message and a generic one.
            if (t instanceof SocketTimeoutException) {
                view.showConnectionError("Timeout while registering. Please check your connection");
            } else if (!NetworkHelper.hasInternetConnection(context)) {
                view.showConnectionError("There is no network connection...");
            } else {
                view.showConnectionError("Unable to register at the moment. Please try again later");
            }
        }
    }

    /**
     * Writes six values under fixed keys. The expiry is stored in its toString form, and the other
     * values are stored as returned.
     */
    private void saveAuthTokens(Response<AuthResponse> response) {
        sharedPreferenceManager.storePreference(
                "accessToken",
                response.body().getData().getAuth().getAccessToken());
        sharedPreferenceManager.storePreference(
                "refreshToken",
                response.body().getData().getAuth().getRefreshToken());
        sharedPreferenceManager.storePreference(
                "tokenExpiryTime",
                response.body().getData().getAuth().getExpiresIn().toString());
        sharedPreferenceManager.storePreference(
                "deviceFlag",
                response.body().getData().getAuth().getDeviceFlag());
        sharedPreferenceManager.storePreference(
                "phone",
                response.body().getData().getUser().getPhone());
        sharedPreferenceManager.storePreference(
                "name",
                response.body().getData().getUser().getName());
    }
}
