/*
 * Turns the outcome of the add-beneficiary request into one view call. A 2xx reply gives a success
 * message, and any other reply gives a titled error carrying the server's message. A network
 * failure gives a snackbar text chosen by its cause.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.data_sharing.add_beneficiary;

import android.content.Context;

import java.net.SocketTimeoutException;

import mw.co.tnm.topup.tnmsmartapp.data.model.beneficiary.add.BeneficiaryResponse;
import mw.co.tnm.topup.tnmsmartapp.helpers.NetworkHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddBeneficiaryCallback implements Callback<BeneficiaryResponse> {
    private Context context;
    private AddBeneficiaryView view;

    public AddBeneficiaryCallback(Context context, AddBeneficiaryView view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void onResponse(Call<BeneficiaryResponse> call, Response<BeneficiaryResponse> response) {
        // With no view there is nowhere to report, so the result is dropped.
        if (view == null) return;
        if (response.isSuccessful()) {

            view.showSuccessMessage("Beneficiary added successfully");
        } else {
            view.showErrorMessage("Bundle Sharing Error", NetworkHelper.getRequestErrorMessage(response.errorBody()));
        }
    }

    @Override
    public void onFailure(Call<BeneficiaryResponse> call, Throwable t) {
        if (view == null) return;
        if (t instanceof SocketTimeoutException) {
            view.showError("Timeout while processing request. Please check your connection");
        } else {
            if (!NetworkHelper.hasInternetConnection(context)) {
                view.showError("Connection error. Cannot connect to the internet");
            } else {
                view.showError("Unable to add beneficiary at the moment. Please try again later.");
            }
        }
    }
}
