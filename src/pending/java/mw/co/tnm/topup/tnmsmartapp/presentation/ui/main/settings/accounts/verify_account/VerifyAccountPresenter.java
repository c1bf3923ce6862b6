/*
 * Turns the screen's verify and cancel actions into calls on SmartAppService, reading every input
 * from the view interface at call time. Both requests carry the same key, a bearer token and the
 * device flag. Replies arrive asynchronously on Retrofit callbacks, which report back through the
 * same view.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.settings.accounts.verify_account;

import android.content.Context;

import java.net.SocketTimeoutException;

import mw.co.tnm.topup.tnmsmartapp.data.model.accounts.verify.VerifyAccountResponse;
import mw.co.tnm.topup.tnmsmartapp.data.remote.SmartAppService;
import mw.co.tnm.topup.tnmsmartapp.helpers.NetworkHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VerifyAccountPresenter {
    private static final String API_KEY = "YOUR_API_KEY";

    private SmartAppService service;
    private VerifyAccountViewInterface viewInterface;
    private Context context;

    public VerifyAccountPresenter(Context context, VerifyAccountViewInterface verifyAccountViewInterface, SmartAppService smartAppService) {
        this.viewInterface = verifyAccountViewInterface;
        this.service = smartAppService;
        this.context = context;
    }

    /**
     * Prefixes the stored access token with "Bearer "; an empty stored token yields just the
     * prefix.
     */
    private String getToken() {
        return "Bearer " + viewInterface.getAccessToken();
    }

    public void verifyAccount() {
        String verificationCode = viewInterface.getVerificationCode();

        // Only an empty string stops the request here; a code made of spaces is still sent to the
        // server.
        if (verificationCode.isEmpty()) {
            viewInterface.showVariationCodeEmptyError("Please enter verification code");
            return;
        }

        this.service.verifyAssociatedAccount(
                API_KEY,
                getToken(),
                viewInterface.getDeviceFlag(),
                viewInterface.getAccountNumber(),
                verificationCode).enqueue(new VerifyAccountCallback());
    }

    /**
     * No input check is made, since the cancel call needs only the pending account number; its
     * reply goes to the separate CancelVerifyRequestCallback.
     */
    public void cancelVerifyRequest() {
        this.service.cancelVerifyRequest(
                API_KEY,
                getToken(),
                viewInterface.getDeviceFlag(),
                viewInterface.getAccountNumber()
        ).enqueue(new CancelVerifyRequestCallback(context, viewInterface));
    }

    /**
     * An inner class, so it reads the presenter's view and context fields directly.
     */
    class VerifyAccountCallback implements Callback<VerifyAccountResponse> {
        @Override
        public void onResponse(Call<VerifyAccountResponse> call, Response<VerifyAccountResponse> response) {
            if (viewInterface == null) return;
            // A 500 gets the generic message instead of the body text; any other unsuccessful
            // code, such as 400, shows what NetworkHelper extracts from the error body.
            if (response.isSuccessful()) viewInterface.goToAccountsActivity();
            else if (response.code() == 500) viewInterface.showConnectionError("Error occurred while processing your request. Please try again later");
            else {
                viewInterface.showConnectionError(NetworkHelper.getRequestErrorMessage(response.errorBody()));
            }
        }

        @Override
        public void onFailure(Call<VerifyAccountResponse> call, Throwable throwable) {
            if (viewInterface == null) return;
            // Same order as the cancel callback: a timeout first, then no connection, then the
            // generic message.
            if (throwable instanceof SocketTimeoutException)
                viewInterface.showConnectionError("Timeout while processing request. Please check your connection");
            else if (!NetworkHelper.hasInternetConnection(context))
                viewInterface.showConnectionError("There is no network connection...");
            else
                viewInterface.showConnectionError("Error occurred while processing your request. Please try again later");

        }
    }
}
