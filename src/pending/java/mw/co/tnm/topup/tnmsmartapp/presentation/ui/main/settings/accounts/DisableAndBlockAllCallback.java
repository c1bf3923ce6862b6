/*
 * Handles the reply to the request that stops others from adding the user to their accounts. It
 * reports to the settings screen rather than to the accounts view. On success it passes a fixed
 * status key, heading, message and flag to showPreferenceSuccessMessage. Error responses show the
 * server's text. Network failures follow the same timeout, offline and generic split used by the
 * other callbacks.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.settings.accounts;

import android.content.Context;

import java.net.SocketTimeoutException;

import mw.co.tnm.topup.tnmsmartapp.data.model.accounts.AssociatedAccountsResponse;
import mw.co.tnm.topup.tnmsmartapp.helpers.NetworkHelper;
import mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.settings.SettingsViewInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DisableAndBlockAllCallback implements Callback<AssociatedAccountsResponse> {

    /**
     * A SettingsViewInterface, so this callback cannot call the accounts view's methods such as
     * reloadAccounts.
     */
    private SettingsViewInterface viewInterface;
    private Context context;

    public DisableAndBlockAllCallback(SettingsViewInterface viewInterface,Context context)
    {
        this.viewInterface = viewInterface;
        this.context = context;
    }

    @Override
    public void onResponse(Call<AssociatedAccountsResponse> call, Response<AssociatedAccountsResponse> response) {

        if(response.isSuccessful())
        {
            // Four fixed values are passed: the constant ASSOCIATED_ACCOUNTS_STATUS, a heading,
            // the message and false. The implementation of SettingsViewInterface decides what is
            // done with them.
            viewInterface.showPreferenceSuccessMessage(
                    "ASSOCIATED_ACCOUNTS_STATUS",
                    "Associated Accounts",
                    "You have successfully disabled people from adding you to their accounts.",
                    false
            );
        }else{
            viewInterface.showConnectionError(NetworkHelper.getRequestErrorMessage(response.errorBody()));
        }

    }

    @Override
    public void onFailure(Call<AssociatedAccountsResponse> call, Throwable t) {

        // The timeout check comes first; after that, the connectivity check chooses between the
        // offline message and the generic one.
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
