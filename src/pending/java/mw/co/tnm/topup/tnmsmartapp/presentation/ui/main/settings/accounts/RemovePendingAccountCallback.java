/*
 * Handles the reply to cancelling a pending verification. On success it only asks the view to
 * reload, with no confirmation message. Error responses show the server's text. Network failures
 * are reported as a timeout, no connection, or a generic error.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.settings.accounts;

import android.content.Context;

import java.net.SocketTimeoutException;

import mw.co.tnm.topup.tnmsmartapp.data.model.accounts.verify.VerifyAccountResponse;
import mw.co.tnm.topup.tnmsmartapp.helpers.NetworkHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class RemovePendingAccountCallback implements Callback<VerifyAccountResponse> {

    private Context context;
    private AccountsViewInterface viewInterface;

    RemovePendingAccountCallback(Context context, AccountsViewInterface viewInterface)
    {
        this.context = context;
        this.viewInterface = viewInterface;
    }

    @Override
    public void onResponse(Call<VerifyAccountResponse> call, Response<VerifyAccountResponse> response) {

        if(response.isSuccessful())
        {
            // The reload is the only visible result; the cancelled number disappears once the list
            // is fetched again.
            viewInterface.reloadAccounts();
        }else{
            // The server's error text goes through showConnectionError.
            viewInterface.showConnectionError(NetworkHelper.getRequestErrorMessage(response.errorBody()));
        }

    }

    @Override
    public void onFailure(Call<VerifyAccountResponse> call, Throwable t) {

        // A null view ends the failure handling before any message is chosen.
        if(viewInterface == null) return;

        if(t instanceof SocketTimeoutException)
        {
            viewInterface.showConnectionError("Timeout while processing request. Please check your connection");
        }else{

            if(!NetworkHelper.hasInternetConnection(context))
            {
                viewInterface.showConnectionError("There is no network connection...");
            }else{
                viewInterface.showConnectionError("Error occurred while processing your request. Please try again later");
            }
        }
    }
}
