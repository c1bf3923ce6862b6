/*
 * Retrofit callback for enabling associated accounts that maps the reply to feedback in the
 * settings view. Success sets the status to true and shows a confirmation, a 401 is shown as a
 * wrong password, and other replies or failures become connection errors.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.settings;

import android.content.Context;

import androidx.annotation.NonNull;

import java.net.SocketTimeoutException;

import mw.co.tnm.topup.tnmsmartapp.data.model.accounts.AssociatedAccountsResponse;
import mw.co.tnm.topup.tnmsmartapp.helpers.NetworkHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class EnableAndUnBlockAllCallback implements Callback<AssociatedAccountsResponse>{
    private SettingsViewInterface viewInterface;
    private Context context;

    EnableAndUnBlockAllCallback(Context context, SettingsViewInterface viewInterface) {
        this.viewInterface = viewInterface;
        this.context = context;
    }

    @Override
    public void onResponse(@NonNull Call<AssociatedAccountsResponse> call, @NonNull Response<AssociatedAccountsResponse> response) {
        if(viewInterface == null) return;

        if (response.isSuccessful()) {
            String title = "Associated Accounts";
            String message = "You have enabled associated accounts feature";

            // The true flag, paired with ASSOCIATED_ACCOUNTS_STATUS, marks the feature as enabled.
            viewInterface.showPreferenceSuccessMessage(
                    PreferenceKey.ASSOCIATED_ACCOUNTS_STATUS,
                    title, message,true);

        }else if(response.code() == 401) {
            viewInterface.showPasswordError("Your password is wrong");
        }else {
            // Other error statuses show the message that NetworkHelper reads from the error body.
            viewInterface.showConnectionError(
                    NetworkHelper.getRequestErrorMessage(response.errorBody()));
        }
    }

    @Override
    public void onFailure(@NonNull Call<AssociatedAccountsResponse> call, @NonNull Throwable t) {
        if(viewInterface == null) return;

        // Same order as the other callbacks: timeout first, then a live connectivity check, then a
        // generic message.
        if (t instanceof SocketTimeoutException) {
            viewInterface.showConnectionError("Timeout while processing request. Please check your connection");
        }else if (!NetworkHelper.hasInternetConnection(context)) {
            viewInterface.showConnectionError("There is no network connection...");
        }else {
            viewInterface.showConnectionError("Error occurred while processing your request. Please try again later");
        }
    }
}
