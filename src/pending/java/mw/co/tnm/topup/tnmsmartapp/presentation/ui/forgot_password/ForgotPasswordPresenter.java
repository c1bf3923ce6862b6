/*
 * Runs the forgot-password request: requestReset reads the phone number from the view, saves it,
 * rejects an empty value locally and otherwise sends it with Retrofit. ForgotPasswordCallback
 * turns the reply into a single view call. Success stores the reset timestamp and navigates, HTTP
 * 422 reports an unknown account, and other codes or failures are sorted into timeout, offline or
 * generic messages.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.ui.forgot_password;

import android.content.Context;

import java.net.SocketTimeoutException;

import mw.co.tnm.topup.tnmsmartapp.data.model.forgot_password.ForgotPasswordResponse;
import mw.co.tnm.topup.tnmsmartapp.data.remote.SmartAppService;
import mw.co.tnm.topup.tnmsmartapp.helpers.NetworkHelper;
import mw.co.tnm.topup.tnmsmartapp.helpers.SharedPreferenceManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgotPasswordPresenter {
    private ForgotPasswordViewInterface view;
    private SmartAppService service;
    private Context context;
    private SharedPreferenceManager sharedPreferenceManager;

    public ForgotPasswordPresenter(ForgotPasswordViewInterface view, SmartAppService service, Context context,
                                   SharedPreferenceManager sharedPreferenceManager) {
        this.view = view;
        this.service = service;
        this.context = context;
        this.sharedPreferenceManager = sharedPreferenceManager;
    }

    public void requestReset() {
        String phone = view.getPhoneNumber();
        // The number is stored under "phone" before the empty check, so an empty input also
        // overwrites the saved value.
        sharedPreferenceManager.storePreference("phone", phone);

        if (phone.isEmpty()) {
            view.showPhoneNumberError("Please enter your phone number");
            return;
        }

        // enqueue runs the call asynchronously; Retrofit on Android delivers the callback on the
        // main thread, so the view methods can touch widgets directly.
        Call<ForgotPasswordResponse> call = service.requestForgotPassword(phone);
        call.enqueue(new ForgotPasswordCallback());
    }

    private void saveResetPasswordTime(Response<ForgotPasswordResponse> response) {
        sharedPreferenceManager.storePreference("timer", response.body().getData().getResetTimestamp());
    }

    public class ForgotPasswordCallback implements Callback<ForgotPasswordResponse> {

        @Override
        public void onResponse(Call<ForgotPasswordResponse> call, Response<ForgotPasswordResponse> response) {
            if (view == null) return;

            if (response.isSuccessful()) {
                // The timestamp is stored under "timer" before navigating, so it is already saved
                // when the reset screen starts.
                saveResetPasswordTime(response);

                view.goToResetPasswordActivity();
            } else {
                // A 422 is reported as an account that was not found; any other non-2xx code gets
                // the generic retry message through showConnectionError.
                if (response.code() == 422) {
                    view.showError();
                } else {
                    view.showConnectionError("Unable to process your request, please try again later");
                }
            }
        }

        @Override
        public void onFailure(Call call, Throwable t) {
            if (view == null) return;

            // The order matters: a timeout is checked first, then whether the device is offline,
            // and only otherwise is the generic message shown.
            if (t instanceof SocketTimeoutException) {
                view.showTimeoutError("Timeout while processing request. Please check your connection");
            } else if (!NetworkHelper.hasInternetConnection(context)) {
                view.showConnectionError("There is no network connection...");
            } else {
                view.showHTTPExceptionError("Unable to process your request, please try again later");
            }
        }
    }
}
