/*
 * Handles the reply to removing a blocked friend account, which is sent with the user's password.
 * Success shows a confirmation and reloads. A 401 and a 422 are shown as password-dialog errors,
 * and any other code gives a generic retry message. Network failures follow the timeout, offline
 * and generic split.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.settings.accounts;

import android.content.Context;

import java.net.SocketTimeoutException;

import mw.co.tnm.topup.tnmsmartapp.data.model.accounts.AssociatedAccountsResponse;
import mw.co.tnm.topup.tnmsmartapp.helpers.NetworkHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class RemoveBlockedFriendAccount implements Callback<AssociatedAccountsResponse> {

    private Context context;
    private AccountsViewInterface viewInterface;
    private AccountsPresenter presenter;

    RemoveBlockedFriendAccount(Context context, AccountsViewInterface viewInterface,AccountsPresenter presenter)
    {
        this.context = context;
        this.viewInterface = viewInterface;
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<AssociatedAccountsResponse> call, Response<AssociatedAccountsResponse> response) {

        if(viewInterface == null) return;

        if(response.isSuccessful())
        {
            viewInterface.showRemoveSuccessMessage("Account has been blocked successfully");
            viewInterface.reloadAccounts();
        }else{

           // A 401 gives "Wrong password" and a 422 gives "The account does not exist". Both go
           // through showPasswordIncorrect, so they appear in the same place on screen.
           if(response.code() == 401)
           {
               viewInterface.showPasswordIncorrect("Wrong password");
           }else if(response.code() == 422)
           {
               viewInterface.showPasswordIncorrect("The account does not exist");
           }else{
               // Other codes, for example 500, ignore the error body and show this fixed text.
               viewInterface.showConnectionError("Unable to block account at the moment. Please try again later");
           }

        }

    }

    @Override
    public void onFailure(Call<AssociatedAccountsResponse> call, Throwable t) {

        // The timeout check comes first; the connectivity check then chooses between the offline
        // message and the generic one.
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
