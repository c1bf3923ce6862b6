/*
 * Receives the result of an asynchronous rename request for an associated account and reports it
 * to the accounts view. Success produces a confirmation message, a non-success response produces
 * the server's error text, and a transport failure is turned into one of three fixed messages. The
 * context is held only for the connectivity check.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.settings.accounts;

import android.content.Context;

import java.net.SocketTimeoutException;

import mw.co.tnm.topup.tnmsmartapp.data.model.accounts.AssociatedAccountsResponse;
import mw.co.tnm.topup.tnmsmartapp.helpers.NetworkHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class RenameAccountCallback implements Callback<AssociatedAccountsResponse> {

    private AccountsViewInterface viewInterface;
    private Context context;

    public RenameAccountCallback(Context context, AccountsViewInterface viewInterface) {
        this.context = context;
        this.viewInterface = viewInterface;
    }

    @Override
    public void onResponse(Call<AssociatedAccountsResponse> call, Response<AssociatedAccountsResponse> response) {

    // The view may have been detached before the response arrives, so nothing is shown in that
    // case.
    if(viewInterface == null) return;
        if(response.isSuccessful()){
            viewInterface.showActivateMessage("You have successfully renamed the account");
        }
        else{
            // Any non-2xx status lands here, and the error body is turned into text by the helper
            // and shown through the connection-error channel.
            String errorMessage = NetworkHelper.getRequestErrorMessage(response.errorBody());
            viewInterface.showConnectionError(errorMessage);
        }
    }

    @Override
    public void onFailure(Call<AssociatedAccountsResponse> call, Throwable t) {

        if(viewInterface == null) return;

            // A timeout is checked before connectivity, so a timed-out call reports the timeout
            // message even when the network has also dropped since.
            if(t instanceof SocketTimeoutException){
                viewInterface.showConnectionError("Timeout while processing request. Please check your connection");
            }
            else if(!NetworkHelper.hasInternetConnection(context)){
                viewInterface.showConnectionError("There is no network connection...");
            }
            else{
                viewInterface.showConnectionError("Unable to rename account at the moment. Please try again later");
            }
    }
}
