/*
 * Validates the entered number locally and, only when it passes, sends it to the validity endpoint
 * with a bearer token and a device flag taken from the view. Results go back through the view: a
 * success or a server error appears as an alert, and a network failure appears as a transient
 * error.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.data_sharing.keep_number.validity;

import android.content.Context;

import androidx.annotation.NonNull;

import java.net.SocketTimeoutException;

import mw.co.tnm.topup.tnmsmartapp.data.model.rate_us.StatusOnlyResponse;
import mw.co.tnm.topup.tnmsmartapp.data.remote.SmartAppService;
import mw.co.tnm.topup.tnmsmartapp.helpers.NetworkHelper;
import mw.co.tnm.topup.tnmsmartapp.helpers.PhoneNumberHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ValidityPresenter {
    private ValidityView view;
    private SmartAppService service;
    private Context context;

    ValidityPresenter(Context context, ValidityView view, SmartAppService smartAppService) {
        this.context = context;
        this.view = view;
        this.service = smartAppService;
    }

    @NonNull
    private String getToken() {return "Bearer " + view.getAccessToken();}

    /**
     * The checks run in this order: empty, TNM number, length. For example, "0881234567" has
     * exactly 10 characters and passes the length check, while an 11-character string that the TNM
     * check accepts is still rejected with the format hint.
     */
    public void checkValidity(String phone) {
        if(phone.isEmpty()) {
            view.showNumberError("Please enter phone number");
            return;
        }

        if(!PhoneNumberHelper.isValidTNMNumber(phone)) {
            view.showNumberError("Please enter a valid TNM number");
            return;
        }

        if(phone.length() != 10) {
            view.showNumberError("Please use valid number format (088...)");
            return;
        }


        service.checkNumberValidity(phone, "YOUR_API_KEY", getToken(), view.getDeviceFlag()).enqueue(new Callback<StatusOnlyResponse>() {
            @Override
            public void onResponse(@NonNull Call<StatusOnlyResponse> call, @NonNull Response<StatusOnlyResponse> response) {
                if(view == null) return;

                if (response.isSuccessful()) {
                    // On success the alert shows the server's status message as its text.
                    view.showMessage("Number Validity", response.body().getStatus().getMessage());
                } else {
                    // Non-2xx replies show the message that NetworkHelper extracts from the error
                    // body.
                    view.showMessage("Error", NetworkHelper.getRequestErrorMessage(response.errorBody()));
                }
            }

            @Override
            public void onFailure(@NonNull Call<StatusOnlyResponse> call, @NonNull Throwable t) {
                if(view == null) return;
                // Timeout is tested before connectivity, so a timeout is reported as a timeout
                // even with no connection. For other failures, connectivity at that moment decides
                // between the last two messages.
                if(t instanceof SocketTimeoutException){
                    view.showError("Timeout while processing request. Please check your connection");
                }else if(!NetworkHelper.hasInternetConnection(context)){
                    view.showError("No internet connection...");
                }else{
                    view.showError("Unable to reserve the number at the moment. Please try again later.");
                }
            }
        });
    }
}
