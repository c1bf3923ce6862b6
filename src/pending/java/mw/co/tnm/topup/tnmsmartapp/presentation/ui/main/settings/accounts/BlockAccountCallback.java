/*
 * Handles the reply to blocking one associated account. On success it shows a confirmation and
 * asks the view to reload, so the list reflects the new state. On an error response it shows the
 * server's message. A network failure is reported as a timeout, no connection, or a generic error.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.settings.accounts;

import android.content.Context;

import java.net.SocketTimeoutException;

import mw.co.tnm.topup.tnmsmartapp.data.model.accounts.AssociatedAccountsResponse;
import mw.co.tnm.topup.tnmsmartapp.helpers.NetworkHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class BlockAccountCallback implements Callback<AssociatedAccountsResponse>{

    private AccountsViewInterface viewInterface;
    private Context context;

    BlockAccountCallback(AccountsViewInterface viewInterface,Context context)
    {
        this.viewInterface = viewInterface;
        this.context = context;
    }

    @Override
    public void onResponse(Call<AssociatedAccountsResponse> call, Response<AssociatedAccountsResponse> response) {

        if(response.isSuccessful())
        {
            viewInterface.showBlockSuccessMessage("Account has been blocked successfully");
            viewInterface.reloadAccounts();
        }else{
            // The server's error text is shown through showConnectionError, not through
            // showErrorMessage.
            viewInterface.showConnectionError(NetworkHelper.getRequestErrorMessage(response.errorBody()));
        }

    }

    @Override
    public void onFailure(Call<AssociatedAccountsResponse> call, Throwable t) {

        // The timeout check comes before the connectivity check, so a timeout while offline still
        // shows the timeout message.
        if(viewInterface != null)
        {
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
}
