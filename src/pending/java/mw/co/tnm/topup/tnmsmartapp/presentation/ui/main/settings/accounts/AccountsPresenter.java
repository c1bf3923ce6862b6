/*
 * Builds each accounts request for SmartAppService and queues it with Retrofit's enqueue, so every
 * method returns at once and its result arrives later in a callback. Each request starts with the
 * same three values: the request key, a bearer token made from the view's access token, and the
 * view's device flag. The remaining arguments depend on the action. Loading and adding accounts
 * are handled by inner callbacks that share displayErrorMessage. The other actions hand the view
 * and context to separate callback classes, which report back to the view and often ask it to
 * reload.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.settings.accounts;

import android.content.Context;

import java.net.SocketTimeoutException;

import mw.co.tnm.topup.tnmsmartapp.data.model.accounts.AssociatedAccountsResponse;
import mw.co.tnm.topup.tnmsmartapp.data.model.accounts.add.AddAccountResponse;
import mw.co.tnm.topup.tnmsmartapp.data.remote.SmartAppService;
import mw.co.tnm.topup.tnmsmartapp.helpers.NetworkHelper;
import mw.co.tnm.topup.tnmsmartapp.helpers.SharedPreferenceManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class AccountsPresenter {
    // key sent with every request to the service
    private static final String REQUEST_KEY = "YOUR_REQUEST_KEY";

    private AccountsViewInterface viewInterface;
    private SmartAppService service;
    /**
     * Used for the connectivity check in displayErrorMessage and handed on to the separate
     * callback classes.
     */
    private Context context;
    /**
     * Only activateAccount uses this: it passes it to ActivateAccountCallback, which writes the
     * new phone number into it.
     */
    private SharedPreferenceManager sharedPreferenceManager;

    AccountsPresenter(AccountsViewInterface viewInterface, SmartAppService service, Context context, SharedPreferenceManager sharedPreferenceManager) {
        this.viewInterface = viewInterface;
        this.service = service;
        this.context = context;
        this.sharedPreferenceManager = sharedPreferenceManager;
    }

    /**
     * The token is read from the view on every request, so each call uses the token the view holds
     * at that moment. A null token becomes the text "Bearer null", because Java string
     * concatenation prints null.
     */
    private String getToken() {
        return "Bearer " + viewInterface.getAccessToken();
    }

    void loadAccounts() {
        service.checkAccounts(
                REQUEST_KEY,
                getToken(),
                viewInterface.getDeviceFlag()
        ).enqueue(new loadAccountsYouManageCallback());
    }

    /**
     * The number to add comes from the static AccountsActivity.pendingAccountNumber, not from a
     * parameter, so that field must be set before this is called.
     */
    void addAccount() {
        service.addAccount(
                REQUEST_KEY,
                getToken(),
                viewInterface.getDeviceFlag(),
                AccountsActivity.pendingAccountNumber,
                viewInterface.getPassword()
        ).enqueue(new AddAccountCallback());
    }

    /**
     * Picks one message by cause and checks for a timeout first. A SocketTimeoutException gives
     * the timeout message even when the device is offline. Any other failure gives the no-network
     * message when NetworkHelper finds no connection, and the generic retry message otherwise.
     * Nothing is shown when the view is null.
     */
    private void displayErrorMessage(Throwable t)
    {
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

    void removeAccount(String accountNumber,String secondaryAccount)
    {
        service.removeAccount(REQUEST_KEY,
                              getToken(),
                              viewInterface.getDeviceFlag(),
                              accountNumber,
                              secondaryAccount)
                              .enqueue(new RemoveAccountCallback(viewInterface,context));
    }

    /**
     * The account number is also given to the callback, which saves it as the phone preference
     * once the server accepts the activation.
     */
    void activateAccount(String accountNumber)
    {
        service.activateAccount(REQUEST_KEY,
                getToken(),
                viewInterface.getDeviceFlag(),
                accountNumber)
                .enqueue(new ActivateAccountCallback(viewInterface,context,accountNumber,sharedPreferenceManager));
    }

    void blockAccount(String accountNumber,String secondaryAccount)
    {
        service.blockAccount(REQUEST_KEY,
                getToken(),
                viewInterface.getDeviceFlag(),
                accountNumber,
                secondaryAccount)
                .enqueue(new BlockAccountCallback(viewInterface,context));
    }

    void unblockAccount(String accountNumber,String secondaryAccount)
    {
        service.unblockAccount(REQUEST_KEY,
                getToken(),
                viewInterface.getDeviceFlag(),
                accountNumber,
                secondaryAccount)
                .enqueue(new UnblockAccountCallback(viewInterface,context));
    }

    /**
     * Unlike blockAccount, a success here shows a message but does not reload. Note that this
     * callback's constructor takes the context before the view.
     */
    void blockAllFriendsAccounts(String accountNumber)
    {
        service.blockAllAccounts(
                REQUEST_KEY,
                getToken(),
                viewInterface.getDeviceFlag(),
                accountNumber
        ).enqueue(new BlockAllAccountsCallback(context,viewInterface));
    }

    void unblockAllFriendAccounts(String accountNumber)
    {
        service.unblockAllAccounts(
                REQUEST_KEY,
                getToken(),
                viewInterface.getDeviceFlag(),
                accountNumber
        ).enqueue(new UnblockAllAccountsCallback(context,viewInterface));
    }

    /**
     * Cancels the verify request for a pending number. On success the callback only reloads and
     * shows no message.
     */
    void removePendingAccount(String accountNumber)
    {
        service.cancelVerifyRequest(
                REQUEST_KEY,
                getToken(),
                viewInterface.getDeviceFlag(),
                accountNumber
        ).enqueue(new RemovePendingAccountCallback(context,viewInterface));
    }

    /**
     * The second value is sent to the service as the password. The callback also receives this
     * presenter.
     */
    void removeBlockedFriendAccount(String accountNumber,String password)
    {
        service.removeBlockedFriendAccount(
                REQUEST_KEY,
                getToken(),
                viewInterface.getDeviceFlag(),
                accountNumber,
                password
        ).enqueue(new RemoveBlockedFriendAccount(context,viewInterface,this));
    }

    /**
     * The service call takes its arguments in a different order from this method: the linked phone
     * number goes before the old alias. Changing the order here would send the values in the wrong
     * positions.
     */
    public void renameAccount(String oldAliasName, String linkedPhoneNumber, String newAliasName)
    {
        service.renameAccount(
                REQUEST_KEY,
                getToken(),
                viewInterface.getDeviceFlag(),
                linkedPhoneNumber,
                oldAliasName,
                newAliasName
        ).enqueue(new RenameAccountCallback(context,viewInterface));
    }

    /**
     * On success, the three lists in the response data go to showAccounts. Otherwise NetworkHelper
     * turns the error body into the text that is shown.
     */
    class loadAccountsYouManageCallback implements Callback<AssociatedAccountsResponse>
    {
        @Override
        public void onResponse(Call<AssociatedAccountsResponse> call, Response<AssociatedAccountsResponse> response) {

            // A null view means there is no screen to update, so the response is dropped.
            if(viewInterface == null) return;

            if(response.isSuccessful())
            {
                viewInterface.showAccounts(
                        response.body().getData().getSecondaryAccount(),
                        response.body().getData().getFriendAccounts(),
                        response.body().getData().getPendingList()
                );
            }else{
                viewInterface.showConnectionError(NetworkHelper.getRequestErrorMessage(response.errorBody()));
            }

        }

        @Override
        public void onFailure(Call<AssociatedAccountsResponse> call, Throwable t) {
            displayErrorMessage(t);
        }
    }

    class AddAccountCallback implements Callback<AddAccountResponse>
    {

        @Override
        public void onResponse(Call<AddAccountResponse> call, Response<AddAccountResponse> response) {

            if(viewInterface == null) return;

            if(response.isSuccessful())
            {
                // On success the screen goes straight to verification, with no reload of the list.
                viewInterface.goToVerificationActivity();
            }else{

               // Maps the status code to a message. A 401 and any code other than 409 or 422 go to
               // showErrorMessage. A 409 and a 422 both use showAlreadyAddedError, each with its
               // own text. For example, a 500 gives the generic retry message.
               if(response.code() == 401)
               {
                   viewInterface.showErrorMessage("You are either blocked to add the number or your password is wrong");
               }else if(response.code() == 409)
               {
                   viewInterface.showAlreadyAddedError("The number you trying to add is already added");
               }else if(response.code() == 422){
                   viewInterface.showAlreadyAddedError("The number selected is already added to your accounts");
               }else{
                   viewInterface.showErrorMessage("Unable to add account at the moment. Please try again later");
               }
            }
        }

        @Override
        public void onFailure(Call<AddAccountResponse> call, Throwable t) {
            displayErrorMessage(t);
        }
    }

}
