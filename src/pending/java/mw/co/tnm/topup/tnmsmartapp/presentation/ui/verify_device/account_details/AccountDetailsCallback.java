/*
 * Turns the outcome of the save-details request into a call on the view: a successful HTTP
 * response moves on to balances, and any other response or failure shows an error message.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.ui.verify_device.account_details;

import android.content.Context;

import androidx.annotation.NonNull;

import java.net.SocketTimeoutException;

import mw.co.tnm.topup.tnmsmartapp.data.model.auth.AuthResponse;
import mw.co.tnm.topup.tnmsmartapp.helpers.NetworkHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class AccountDetailsCallback implements Callback<AuthResponse> {
    private AccountDetailsView view;
    private Context context;

    public AccountDetailsCallback(Context context, AccountDetailsView view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void onResponse(@NonNull Call<AuthResponse> call, @NonNull Response<AuthResponse> response) {
        // A null view means there is no screen to report to, so the result is ignored.
        if (view == null) return;

        if (response.isSuccessful()) {
            view.goToBalances();
        } else
            view.showError(NetworkHelper.getRequestErrorMessage(response.errorBody()));
    }

    @Override
    public void onFailure(@NonNull Call<AuthResponse> call, @NonNull Throwable t) {
        if (view == null) return;

        // Checks run in order: a timeout is reported before connectivity, and the generic message
        // covers failures with a connection present.
        if (t instanceof SocketTimeoutException)
            view.showError("Timeout while processing. Please check your connection");
        else if (!NetworkHelper.hasInternetConnection(context))
            view.showError("There is no network connection...");
        else
            view.showError("Unable to save your details. The default name has been set");
    }
}
