/*
 * Handles the reply to an account activation. On success it tells the user, saves the activated
 * number as the stored phone, clears the cached account lists in MainActivity, and then asks the
 * view to reload. A 409 is reported as a block on the account, and other error codes show the
 * server's message. Network failures are split into timeout, offline and generic messages.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.settings.accounts;

import android.content.Context;

import java.net.SocketTimeoutException;

import mw.co.tnm.topup.tnmsmartapp.data.model.accounts.AssociatedAccountsResponse;
import mw.co.tnm.topup.tnmsmartapp.helpers.NetworkHelper;
import mw.co.tnm.topup.tnmsmartapp.helpers.SharedPreferenceManager;
import mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.MainActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ActivateAccountCallback implements Callback<AssociatedAccountsResponse> {

    private AccountsViewInterface viewInterface;
    private Context context;
    private SharedPreferenceManager sharedPreferenceManager;
    /**
     * The account number passed in by AccountsPresenter.activateAccount; it is written to
     * preferences only on success.
     */
    private String phone;

    ActivateAccountCallback(AccountsViewInterface viewInterface, Context context, String accountNumber,SharedPreferenceManager sharedPreferenceManager)
    {
        this.viewInterface = viewInterface;
        this.context = context;
        this.phone = accountNumber;
        this.sharedPreferenceManager = sharedPreferenceManager;
    }

    @Override
    public void onResponse(Call<AssociatedAccountsResponse> call, Response<AssociatedAccountsResponse> response) {

        if(response.isSuccessful())
        {
            viewInterface.showActivateMessage("The selected account has been activated");
            //update shared preference with new phone
            sharedPreferenceManager.storePreference("phone",phone);
            //reset cached account lists
            MainActivity.activeList = null;
            MainActivity.disabledList = null;
            viewInterface.reloadAccounts();
        }else{
            // Only a 409 goes to showPasswordIncorrect; every other error code shows the text
            // NetworkHelper takes from the error body.
            if(response.code() == 409)
            {
                viewInterface.showPasswordIncorrect("You have been blocked from account");
            }else{
                viewInterface.showErrorMessage(NetworkHelper.getRequestErrorMessage(response.errorBody()));
            }
        }

    }

    @Override
    public void onFailure(Call<AssociatedAccountsResponse> call, Throwable t) {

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
