/*
 * Handles the asynchronous result of unblocking all associated accounts at once and routes it to
 * the accounts view. Success shows a confirmation through the block-success channel. Failed
 * responses show the server error text, and transport failures are classified as a timeout, no
 * connectivity, or a generic error.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.settings.accounts;

import android.content.Context;

import java.net.SocketTimeoutException;

import mw.co.tnm.topup.tnmsmartapp.data.model.accounts.AssociatedAccountsResponse;
import mw.co.tnm.topup.tnmsmartapp.helpers.NetworkHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UnblockAllAccountsCallback implements Callback<AssociatedAccountsResponse> {

    private Context context;
    private AccountsViewInterface viewInterface;

    UnblockAllAccountsCallback(Context context, AccountsViewInterface viewInterface) {

        this.viewInterface = viewInterface;
        this.context = context;
    }

    @Override
    public void onResponse(Call<AssociatedAccountsResponse> call, Response<AssociatedAccountsResponse> response) {
        if (response.isSuccessful()) {
            // Unlike the single-account unblock, no reload is requested here, so the list
            // refreshes only if the view does it itself.
            viewInterface.showBlockSuccessMessage("All accounts have been unblocked successfully.");
        } else {
            // A non-success HTTP status lands here, and the message comes from the parsed error
            // body.
            String errorMessage = NetworkHelper.getRequestErrorMessage(response.errorBody());
            viewInterface.showConnectionError(errorMessage);
        }
    }

    @Override
    public void onFailure(Call<AssociatedAccountsResponse> call, Throwable t) {

        if (viewInterface != null) {
            // Connectivity is checked with the stored context only when the failure is not a
            // timeout.
            if (t instanceof SocketTimeoutException) {
                viewInterface.showConnectionError("Timeout while processing request. Please check your connection");
            } else if (!NetworkHelper.hasInternetConnection(context)) {
                viewInterface.showConnectionError("There is no network connection...");
            } else {
                viewInterface.showConnectionError("Error occurred while processing your request. Please try again later");
            }
        }
    }
}
