/*
 * Handles the asynchronous result of unblocking a single associated account. On success it shows a
 * confirmation and asks the view to reload its account list. On a non-success response it shows
 * the server's error text. On a transport failure it picks one of three messages by checking for a
 * timeout first and then for connectivity.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.settings.accounts;

import android.content.Context;

import java.net.SocketTimeoutException;

import mw.co.tnm.topup.tnmsmartapp.data.model.accounts.AssociatedAccountsResponse;
import mw.co.tnm.topup.tnmsmartapp.helpers.NetworkHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class UnblockAccountCallback implements Callback<AssociatedAccountsResponse> {

    private Context context;

    private AccountsViewInterface viewInterface;

    UnblockAccountCallback(AccountsViewInterface viewInterface, Context context) {

        this.viewInterface = viewInterface;
        this.context = context;
    }

    @Override
    public void onResponse(Call<AssociatedAccountsResponse> call, Response<AssociatedAccountsResponse> response) {
        if (response.isSuccessful()) {
            viewInterface.showBlockSuccessMessage("Account has been unblocked successfully");
            // Reloading follows the message so the list is refetched and shows the account's new
            // unblocked state.
            viewInterface.reloadAccounts();
        } else {
            // The error body is converted to text by the helper and shown through the same channel
            // used for network errors.
            String errorMessage = NetworkHelper.getRequestErrorMessage(response.errorBody());
            viewInterface.showConnectionError(errorMessage);
        }
    }

    @Override
    public void onFailure(Call<AssociatedAccountsResponse> call, Throwable t) {
        if (viewInterface != null) {
            // The order matters: a timeout wins over a missing connection, and the generic message
            // is used only when the device still reports connectivity.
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
