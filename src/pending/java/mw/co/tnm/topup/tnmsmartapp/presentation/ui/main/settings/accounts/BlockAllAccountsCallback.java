/*
 * Handles the reply to blocking every account that manages the user's number. Success shows a
 * confirmation only, and error responses show the server's message. A network failure is reported
 * as a timeout, no connection, or a generic error, and nothing is shown when the view is null.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.settings.accounts;

import android.content.Context;

import java.net.SocketTimeoutException;

import mw.co.tnm.topup.tnmsmartapp.data.model.accounts.AssociatedAccountsResponse;
import mw.co.tnm.topup.tnmsmartapp.helpers.NetworkHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BlockAllAccountsCallback implements Callback<AssociatedAccountsResponse> {

    private AccountsViewInterface viewInterface;
    private Context context;

    /**
     * The constructor takes the context first and the view second, the reverse of
     * BlockAccountCallback.
     */
    BlockAllAccountsCallback(Context context,AccountsViewInterface viewInterface)
    {
        this.viewInterface = viewInterface;
        this.context = context;
    }

    @Override
    public void onResponse(Call<AssociatedAccountsResponse> call, Response<AssociatedAccountsResponse> response) {

        if(response.isSuccessful())
        {
            // There is no reloadAccounts call here, so the list on screen stays as it was after
            // this succeeds.
            viewInterface.showBlockSuccessMessage("You have successfully blocked all existing accounts managing your number.");
        }else{
            viewInterface.showConnectionError(NetworkHelper.getRequestErrorMessage(response.errorBody()));
        }

    }

    @Override
    public void onFailure(Call<AssociatedAccountsResponse> call, Throwable t) {

        // The timeout check comes before the connectivity check, so an offline timeout still shows
        // the timeout message.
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
