/*
 * Sends the add-associated-account request and maps its asynchronous result onto the view. At send
 * time it pulls the access token, device flag and password from the view, so these must be ready
 * when addAccount is called. The response callback shares the presenter's view and context:
 * success moves on to verification, server errors become a dialog message, and transport failures
 * become a snackbar message.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.settings.accounts.add_account;

import android.content.Context;

import java.net.SocketTimeoutException;

import mw.co.tnm.topup.tnmsmartapp.data.model.accounts.add.AddAccountResponse;
import mw.co.tnm.topup.tnmsmartapp.data.remote.SmartAppService;
import mw.co.tnm.topup.tnmsmartapp.helpers.NetworkHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddAssociatedAccountPresenter {

    private Context context;

    private SmartAppService service;

    private AddAssociatedAccountView view;

    public AddAssociatedAccountPresenter(Context context, SmartAppService service, AddAssociatedAccountView view) {
        this.context = context;
        this.service = service;
        this.view = view;
    }

    /**
     * Builds the Authorization header value, for example a stored token abc becomes "Bearer abc".
     */
    private String getToken(){
        return "Bearer " + view.getAccessToken();
    }

    /**
     * The call is enqueued, so this returns at once and the result arrives later on one of the
     * callback methods.
     */
    public void addAccount(String associatedPhone){
        service.addAccount("YOUR_API_KEY" ,
                getToken() , view.getDeviceFlag() , associatedPhone , view.getPassword())
        .enqueue(new AddAccountCallback());
    }

    /**
     * Kept as an inner class so it can reach the presenter's view and context.
     */
    class AddAccountCallback implements Callback<AddAccountResponse>{

        @Override
        public void onResponse(Call<AddAccountResponse> call,
                               Response<AddAccountResponse> response) {

            // If the view is null, the result is dropped.
            if(view == null) return;

            if(response.isSuccessful()){
                view.goToVerificationActivity();
            }else {
                // A rejected request is shown through the error dialog, not the snackbar used for
                // transport failures.
                String errorMessage = NetworkHelper.getRequestErrorMessage(response.errorBody());
                view.showErrorMessage(errorMessage);
            }
        }

        @Override
        public void onFailure(Call<AddAccountResponse> call, Throwable t) {
            if(view == null) return;
            // A timeout is reported before the connectivity check, and the generic message is used
            // only when the device still has a connection.
            if(t instanceof SocketTimeoutException){
                view.showConnectionError("Timeout while processing request. Please check your connection");
            }
            else if(!NetworkHelper.hasInternetConnection(context)){
                view.showConnectionError("There is no network connection...");
            }
            else{
                view.showConnectionError("Error occurred while processing your request. Please try again later");
            }
        }
    }


}
