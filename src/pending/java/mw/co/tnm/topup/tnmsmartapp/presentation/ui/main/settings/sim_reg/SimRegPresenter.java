/*
 * Fetches the user's SIM registration profile and routes the outcome to a SimRegView.
 * checkRegistration reads the token and device flag from the view and enqueues the call.
 * RegistrationCallback then picks one view method based on the payload status code or the kind of
 * failure. The inner callback shares the outer presenter's view and context.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.settings.sim_reg;

import android.content.Context;

import java.net.SocketTimeoutException;

import mw.co.tnm.topup.tnmsmartapp.data.model.simreg.SimRegResponse;
import mw.co.tnm.topup.tnmsmartapp.data.remote.SmartAppService;
import mw.co.tnm.topup.tnmsmartapp.helpers.NetworkHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SimRegPresenter {
    private Context context;
    private SimRegView view;
    private SmartAppService service;

    public SimRegPresenter(Context context, SimRegView view, SmartAppService service) {
        this.context = context;
        this.view = view;
        this.service = service;
    }

    /**
     * Builds the authorization value; for example, token abc123 becomes Bearer abc123.
     */
    private String getToken() {
        return "Bearer " + view.getAccessToken();
    }

    public void checkRegistration() {
        // Returns right after enqueueing; the view reads happen now, on the calling thread.
        service.checkRegistration("YOUR_API_KEY", getToken(), view.getDeviceFlag())
                .enqueue(new RegistrationCallback());
    }

    private void getSubscriberData(Response<SimRegResponse> response) {
        if (view == null) return;

        // The type is matched case-insensitively: Individual goes to the individual screen, any
        // other value such as Company goes to the business screen, and a null type throws.
        if (response.body().getData().getData().getType().equalsIgnoreCase("individual")) {
            view.showIndividualData(response.body().getData().getData());
        } else {
            view.showBusinessData(response.body().getData().getData());
        }
    }

    private class RegistrationCallback implements Callback<SimRegResponse> {
        @Override
        public void onResponse(Call<SimRegResponse> call, Response<SimRegResponse> response) {
            if (view == null) return;

            // A null body, as Retrofit gives for non-2xx responses, means the error text must come
            // from the error body.
            if (response.body() == null) {
                view.showError(NetworkHelper.getRequestErrorMessage(response.errorBody()));
                return;
            }

            // The code checked is the one inside the response payload, not the HTTP code: 200
            // shows subscriber data, 404 means not registered, and any other value shows an error.
            if (response.body().getData().getStatus().getCode() == 200) {
                getSubscriberData(response);

            }
            else if (response.body().getData().getStatus().getCode() == 404) {
                view.showNotRegistered();
            } else {
                view.showError(NetworkHelper.getRequestErrorMessage(response.errorBody()));
            }
        }

        @Override
        public void onFailure(Call<SimRegResponse> call, Throwable t) {
            if (view == null) return;

            // Checked in order: a timeout is reported as such even when offline; otherwise the
            // context decides whether connectivity is missing.
            if (t instanceof SocketTimeoutException) {
                view.showError("Timeout while processing request. Please check your connection");
            } else if (!NetworkHelper.hasInternetConnection(context)) {
                view.showError("There is no network connection...");
            } else {
                view.showError("Unable to get your SIM Card profile. Please try again later");
            }
        }
    }

}
