/*
 * Handles the reply to removing an associated account. Success shows a confirmation and reloads
 * the list. Error responses show the server's text as an error message. Network failures show a
 * timeout, offline or generic message. Both methods return at once when the view is null.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.settings.accounts;

import android.content.Context;

import java.net.SocketTimeoutException;

import mw.co.tnm.topup.tnmsmartapp.data.model.accounts.remove.RemoveAccountResponse;
import mw.co.tnm.topup.tnmsmartapp.helpers.NetworkHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class RemoveAccountCallback implements Callback<RemoveAccountResponse> {

    private AccountsViewInterface viewInterface;
    private Context context;

    RemoveAccountCallback(AccountsViewInterface viewInterface,Context context)
    {
        this.viewInterface = viewInterface;
        this.context = context;
    }

    @Override
    public void onResponse(Call<RemoveAccountResponse> call, Response<RemoveAccountResponse> response) {

        // Returning early when there is no view skips both the message and the reload.
        if(viewInterface == null) return;

        if(response.isSuccessful())
        {
            viewInterface.showRemoveSuccessMessage("The associated account has been removed successfully");
            viewInterface.reloadAccounts();
        }else{
            // Unlike the block callbacks, the server's text is shown through showErrorMessage.
            viewInterface.showErrorMessage(NetworkHelper.getRequestErrorMessage(response.errorBody()));
        }

    }

    @Override
    public void onFailure(Call<RemoveAccountResponse> call, Throwable t) {

        if(viewInterface == null) return;

        // The timeout case is chosen before connectivity is checked, so an offline timeout shows
        // the timeout text.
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
