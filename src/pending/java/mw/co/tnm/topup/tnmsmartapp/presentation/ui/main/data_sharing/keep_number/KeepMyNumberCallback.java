/*
 * Turns the reply to the keep-number request into a single view call. A successful HTTP status
 * shows the server's status message in an alert. Any other status shows the message NetworkHelper
 * extracts from the error body. On a transport failure it shows a snackbar error, choosing in
 * order a timeout message, a no-connection message or a generic one.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.data_sharing.keep_number;

import android.content.Context;

import java.net.SocketTimeoutException;

import mw.co.tnm.topup.tnmsmartapp.data.model.rate_us.StatusOnlyResponse;
import mw.co.tnm.topup.tnmsmartapp.helpers.NetworkHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class KeepMyNumberCallback implements Callback<StatusOnlyResponse> {

    private KeepMyNumberView view;
    private Context context;

    public KeepMyNumberCallback(Context context, KeepMyNumberView view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void onResponse(Call<StatusOnlyResponse> call, Response<StatusOnlyResponse> response) {
        // Nothing is shown when no view was supplied.
        if (view == null) return;
        if (response.isSuccessful()){
            view.showMessage("Keep My Number", response.body().getStatus().getMessage());
        }else {
            view.showMessage("Error", NetworkHelper.getRequestErrorMessage(response.errorBody()));
        }
    }

    @Override
    public void onFailure(Call<StatusOnlyResponse> call, Throwable t) {
        if (view == null) return;

        // The timeout check comes before the connectivity check, so a timeout is reported as a
        // timeout even if the connection has since dropped.
        if (t instanceof SocketTimeoutException) {
            view.showError("Timeout while processing request. Please check your connection");
            return;
        }
        if (!NetworkHelper.hasInternetConnection(context)) {
            view.showError("No internet connection...");
            return;
        }

        view.showError("Unable to reserve the number at the moment. Please try again later.");
    }

}
