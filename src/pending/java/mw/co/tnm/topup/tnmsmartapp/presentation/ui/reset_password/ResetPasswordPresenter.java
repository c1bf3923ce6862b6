/*
 * Checks the reset form locally and sends three kinds of request through SmartAppService: reset
 * the password, cancel the pending reset, and resend the reset SMS. Each call is enqueued with its
 * own callback class, and each callback turns the HTTP status or failure into one view method,
 * which also closes the activity's progress dialog. Every request carries the phone number read
 * from the view; the context is used only for the connectivity check, and the preference store
 * only to drop the "timer" entry after a resend.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.ui.reset_password;

import android.content.Context;

import java.net.SocketTimeoutException;

import mw.co.tnm.topup.tnmsmartapp.data.model.reset_password.ResetPasswordResponse;
import mw.co.tnm.topup.tnmsmartapp.data.remote.SmartAppService;
import mw.co.tnm.topup.tnmsmartapp.helpers.NetworkHelper;
import mw.co.tnm.topup.tnmsmartapp.helpers.SharedPreferenceManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ResetPasswordPresenter {
    private ResetPasswordViewInterface view;
    private SmartAppService service;
    private Context context;
    private SharedPreferenceManager sharedPreferenceManager;

    ResetPasswordPresenter(ResetPasswordViewInterface view,
                           SmartAppService service,
                           Context context,
                           SharedPreferenceManager sharedPreferenceManager) {
        this.view = view;
        this.service = service;
        this.context = context;
        this.sharedPreferenceManager = sharedPreferenceManager;
    }

    /**
     * Validates in a fixed order and stops at the first problem: empty code, empty new password,
     * empty confirmation, mismatch, then length. Because mismatch comes before length, "abc" and
     * "abcd" report not matching, while "abc12" typed twice reports weak since 5 < 6.
     */
    void resetPassword() {
        String resetCode = view.getResetCode();
        if (resetCode.isEmpty()) {
            view.showResetCodeError("Enter reset code");
            return;
        }

        String newPassword = view.getNewPassword();
        if (newPassword.isEmpty()) {
            view.showNewPasswordError("Enter your new password");
            return;
        }

        String confirmNewPassword = view.getConfirmPassword();
        if (confirmNewPassword.isEmpty()) {
            view.showConfirmPasswordError("Please confirm your password");
            return;
        }

        if (!newPassword.equals(confirmNewPassword)) {
            view.showPasswordNotMatchingError("Password not matching");
            return;
        }

        if (newPassword.length() < 6) {
            view.showWeakPasswordError("Your password is weak, please enter 6 characters or more");
            return;
        }
        String phoneNumber = view.getPhoneNumber();
        // The call runs asynchronously; resetPassword returns before any reply, and the progress
        // dialog stays up until the callback reaches the view.
        Call<ResetPasswordResponse> responseCall = service.resetPassword(resetCode, phoneNumber, newPassword);
        responseCall.enqueue(new ResetPasswordCallback());
    }

    /**
     * Cancel the password reset request.
     */
    void cancelResetRequest() {
        String phoneNumber = view.getPhoneNumber();
        Call<ResetPasswordResponse> responseCall = service.cancelResetRequest(phoneNumber);
        responseCall.enqueue(new CancelResetRequestCallback());
    }

    /**
     * Resend the reset password SMS.
     */
    void resendSMS() {
        String phoneNumber = view.getPhoneNumber();
        Call<ResetPasswordResponse> responseCall = service.resendResetSMS(phoneNumber);
        responseCall.enqueue(new ResendResetSMSCallback());

    }

    /**
     * Retrofit on Android delivers these callbacks on the main thread, so the view methods may
     * update widgets directly.
     */
    class ResetPasswordCallback implements Callback<ResetPasswordResponse> {

        @Override
        public void onResponse(Call<ResetPasswordResponse> call, Response<ResetPasswordResponse> response) {

            if (response.isSuccessful()) {
                view.goToLoginActivity();
                return;
            }

            if (response.code() == 422) {
                view.showError();
                return;
            }

            if (response.code() == 401) {
                view.showWrongResetCodeError();
                return;
            }

            view.showConnectionError("Unable to reset password at the moment. Please try again later");
        }

        @Override
        public void onFailure(Call<ResetPasswordResponse> call, Throwable t) {
            if (view != null) {
                if (t instanceof SocketTimeoutException) {
                    view.showConnectionError("Timeout while processing request. Please check your connection");
                } else if (!NetworkHelper.hasInternetConnection(context)) {
                    view.showConnectionError("There is no network connection...");
                } else {
                    view.showConnectionError("Unable to reset password at the moment. Please try again later");
                }
            }
        }
    }

    public class CancelResetRequestCallback implements Callback<ResetPasswordResponse> {

        @Override
        public void onResponse(Call<ResetPasswordResponse> call, Response<ResetPasswordResponse> response) {

            // Any non-2xx status, whatever its code, shows the generic error snackbar.
            if (response.isSuccessful()) {
                view.goToLoginActivity();
                return;
            }

            view.showError();
        }

        @Override
        public void onFailure(Call<ResetPasswordResponse> call, Throwable t) {
            if (view != null) {
                if (t instanceof SocketTimeoutException) {
                    view.showConnectionError("Timeout while cancelling reset password. Please check your connection");
                } else if (!NetworkHelper.hasInternetConnection(context)) {
                    view.showConnectionError("There is no network connection...");
                } else {
                    view.showConnectionError("Unable to cancel reset request at the moment. Please try again later");
                }
            }
        }
    }

    public class ResendResetSMSCallback implements Callback<ResetPasswordResponse> {

        @Override
        public void onResponse(Call<ResetPasswordResponse> call, Response<ResetPasswordResponse> response) {

            // On success the stored "timer" entry is dropped before the confirmation snackbar is
            // shown.
            if (response.isSuccessful()) {
                sharedPreferenceManager.removePreference("timer");
                view.showSuccessMessage("Password reset code has been resend successfully");
                return;
            }
            // 422 and 401 both go to showInvalidCodeError with different texts; any other code
            // goes to showHTTPExceptionError, which shows the same kind of snackbar.
            if (response.code() == 422) {
                view.showInvalidCodeError("Account not found");
                return;
            }

            if(response.code() == 401){
                view.showInvalidCodeError("No active reset code found");
                return;
            }
            view.showHTTPExceptionError("Unable to resend reset SMS at the moment. Please try again later");
        }

        @Override
        public void onFailure(Call<ResetPasswordResponse> call, Throwable t) {
            if (view != null) {
                if (t instanceof SocketTimeoutException) {
                    view.showConnectionError("Timeout while resending reset code at the moment. Please check your connection");
                } else if (!NetworkHelper.hasInternetConnection(context)) {
                    view.showConnectionError("There is no network connection...");
                } else {
                    view.showConnectionError("Unable to resend reset SMS at the moment. Please try again later");
                }
            }
        }
    }
}
