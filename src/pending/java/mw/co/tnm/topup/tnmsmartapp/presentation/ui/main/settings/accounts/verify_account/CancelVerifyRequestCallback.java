/*
 * Handles the server's reply to a request that cancels a pending account verification. On success
 * it sends the user back to the accounts screen; otherwise it shows an error message through the
 * view. The presenter's cancelVerifyRequest creates it, and it needs the context only to test
 * connectivity on failure.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.settings.accounts.verify_account;

import android.content.Context;

import java.net.SocketTimeoutException;

import mw.co.tnm.topup.tnmsmartapp.data.model.accounts.verify.VerifyAccountResponse;
import mw.co.tnm.topup.tnmsmartapp.helpers.NetworkHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class CancelVerifyRequestCallback implements Callback<VerifyAccountResponse> {
    private Context context;
    private VerifyAccountViewInterface viewInterface;

    public CancelVerifyRequestCallback(Context context, VerifyAccountViewInterface viewInterface) {
        this.context = context;
        this.viewInterface = viewInterface;
    }

    @Override
    public void onResponse(Call<VerifyAccountResponse> call, Response<VerifyAccountResponse> response) {
        if (viewInterface == null) return;
        if (response.isSuccessful()) viewInterface.goToAccountsActivity();
        else {
            // Every unsuccessful status, 500 included, shows the message extracted from the error
            // body, whereas the verify callback gives 500 a generic message.
            viewInterface.showConnectionError(NetworkHelper.getRequestErrorMessage(response.errorBody()));

        }
    }

    @Override
    public void onFailure(Call<VerifyAccountResponse> call, Throwable throwable) {
        if (viewInterface == null) return;
        // Causes are checked in order: a timeout first, then a missing connection, then the
        // generic message for anything else, so a timeout while offline still reports the timeout.
        if (throwable instanceof SocketTimeoutException)
            viewInterface.showConnectionError("Timeout while processing request. Please check your connection");
        else if (!NetworkHelper.hasInternetConnection(context))
            viewInterface.showConnectionError("There is no network connection...");
        else
            viewInterface.showConnectionError("Error occurred while processing your request. Please try again later");

    }
}
