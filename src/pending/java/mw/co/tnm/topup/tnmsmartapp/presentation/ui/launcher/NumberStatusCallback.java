/*
 * Turns the number-status reply into the launcher's next step: a successful response opens login,
 * a 404 opens registration, and every other outcome ends in an error message on the view.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.ui.launcher;

import android.content.Context;

import java.net.SocketTimeoutException;

import mw.co.tnm.topup.tnmsmartapp.data.model.auth.AuthResponse;
import mw.co.tnm.topup.tnmsmartapp.helpers.NetworkHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NumberStatusCallback implements Callback<AuthResponse> {
    private Context context;
    private LauncherView view;

    public NumberStatusCallback(Context context, LauncherView view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void onResponse(Call<AuthResponse> call, Response<AuthResponse> response) {
        // Returns without effect when the callback was built without a view.
        if (view == null) {
            return;
        }
        if (response.isSuccessful()) {
            // The body is not read; only the success status decides.
            view.goToLogin();
        } else {
            switch (response.code()) {
                case 404: {
                    view.goToRegister();
                    break;
                }
                default: {
                    // Other error codes show the text NetworkHelper extracts from the error body.
                    String errorMessage = NetworkHelper.getRequestErrorMessage(response.errorBody());
                    view.showError(errorMessage);
                }
            }
        }
    }

    @Override
    public void onFailure(Call<AuthResponse> call, Throwable t) {
        if (view == null) {
            return;
        } else {
            // A timeout is reported first; otherwise the device's connectivity decides between a
            // no-network message and a generic retry message.
            if (t instanceof SocketTimeoutException) {
                view.showError("Timeout while processing. Please check your connection");
            } else {
                if (!NetworkHelper.hasInternetConnection(context))
                    view.showError("There is no network connection...");
                else
                    view.showError("Unable to check status of your number at the moment. Please try again later");
            }
        }
    }
}
