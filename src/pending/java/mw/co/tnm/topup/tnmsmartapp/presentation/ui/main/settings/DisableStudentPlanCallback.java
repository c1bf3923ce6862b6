/*
 * Retrofit callback for leaving the student plan that turns the server reply into feedback in the
 * settings view. Success sets the student switch preference to false and shows a confirmation; any
 * other outcome shows a connection error.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.settings;

import android.content.Context;

import androidx.annotation.NonNull;

import java.net.SocketTimeoutException;

import mw.co.tnm.topup.tnmsmartapp.data.model.rate_us.StatusOnlyResponse;
import mw.co.tnm.topup.tnmsmartapp.helpers.NetworkHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class DisableStudentPlanCallback implements Callback<StatusOnlyResponse>{
    private SettingsViewInterface viewInterface;
    private Context context;

    DisableStudentPlanCallback(Context context,  SettingsViewInterface viewInterface){
        this.context = context;
        this.viewInterface = viewInterface;
    }

    @Override
    public void onResponse(@NonNull Call<StatusOnlyResponse> call, @NonNull Response<StatusOnlyResponse> response) {
        // Returns without showing anything when no view was given.
        if(viewInterface == null) return;

        if(response.isSuccessful()) {
            // The false flag marks the plan as off for the student switch key.
            viewInterface.showPreferenceSuccessMessage(
                    PreferenceKey.STUDENT_BOX_SWITCH,
                    "Success",
                    "You are out of student plan",
                    false);
        }else {
            // Every non-2xx status gets this one fixed message, and the error body is not read.
            String errMessage = "Unable to change student plan at the moment. Please try again later";
            viewInterface.showConnectionError(errMessage);
        }
    }

    @Override
    public void onFailure(@NonNull Call<StatusOnlyResponse> call, @NonNull Throwable t) {
        if(viewInterface == null) return;

        // Timeout is checked first. Other failures are split by whether the device has
        // connectivity when the failure arrives.
        if(t instanceof SocketTimeoutException){
            viewInterface.showConnectionError("Timeout while processing request. Please check your connection");
        }else if(!NetworkHelper.hasInternetConnection(context)) {
            viewInterface.showConnectionError("No network connection...");
        }else {
            viewInterface.showConnectionError("Error occurred while processing your request. Please try again later");
        }
    }
}
