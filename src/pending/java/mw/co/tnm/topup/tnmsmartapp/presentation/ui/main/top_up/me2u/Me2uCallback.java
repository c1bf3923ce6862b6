/*
 * Turns the outcome of the Me2U network call into one message on Me2uView. That is the server's
 * status message on success, the parsed error body on an HTTP error, or a fixed text chosen by
 * failure type. When view is non-null, each path ends in exactly one showError or
 * showSuccessMessage call.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.top_up.me2u;

import android.content.Context;

import java.net.SocketTimeoutException;

import mw.co.tnm.topup.tnmsmartapp.data.model.top_up.TopUpResponse;
import mw.co.tnm.topup.tnmsmartapp.helpers.NetworkHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class Me2uCallback implements Callback<TopUpResponse>{

    private Context context;
    private Me2uView view;

    public Me2uCallback(Context context, Me2uView view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void onResponse(Call<TopUpResponse> call, Response<TopUpResponse> response) {

        if (view == null) {
            return;
        }

        // Statuses outside the 2xx range land here, and NetworkHelper extracts a message from the
        // error body.
        if(!response.isSuccessful()){

            // Display message
            String errMsg = NetworkHelper.getRequestErrorMessage(response.errorBody());
            view.showError(errMsg);
        }

        else {

           view.showSuccessMessage(response.body().getStatus().getMessage());
        }
    }

    @Override
    public void onFailure(Call<TopUpResponse> call, Throwable t) {

        if (view == null) {
            return;
        }

        // Timeouts are checked first, so a timeout is reported as such even when the device also
        // has no connection.
        if(t instanceof SocketTimeoutException){

            String msg = "Timeout while recharging. Please check your connection";
            view.showError(msg);
        }
        else {

            // Any other failure is blamed on connectivity only if NetworkHelper reports none;
            // otherwise the generic retry message is shown.
            if (!NetworkHelper.hasInternetConnection(context)){

                String msg = "There is no network connection...";
                view.showError(msg);
            }

            else {

                String msg = "Unable to do me2u at the moment. Please try again later";
                view.showError(msg);
            }
        }
    }
}
