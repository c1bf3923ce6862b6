/*
 * Validates the phone and voucher read from a TopUpViewInterface and, when both pass, sends an
 * asynchronous top-up request through SmartAppService. Each validation failure and each server or
 * network result is reported through one view method, and that call is what dismisses the screen's
 * progress dialog.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.top_up;

import android.content.Context;

import java.net.SocketTimeoutException;

import mw.co.tnm.topup.tnmsmartapp.data.model.top_up.TopUpResponse;
import mw.co.tnm.topup.tnmsmartapp.data.remote.SmartAppService;
import mw.co.tnm.topup.tnmsmartapp.helpers.NetworkHelper;
import mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.MainActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TopUpPresenter {

    private TopUpViewInterface viewInterface;
    private SmartAppService service;
    private Context context;

    public TopUpPresenter(TopUpViewInterface viewInterface, SmartAppService service, Context context) {
        this.viewInterface = viewInterface;
        this.service = service;
        this.context = context;
    }

    public void topUp(){
        String phone = viewInterface.getPhone();
        if(phone.isEmpty()) {
            viewInterface.showPhoneError("Enter phone number");
            return;
        }

        String voucher = viewInterface.getVoucherNumber();
        if(voucher.isEmpty()) {
            viewInterface.showVoucherNumberError("Enter recharge code");
            return;
        }

        // Accepts 16 to 20 characters inclusive: 15 or 21 characters are rejected, while 16 or 20
        // pass; the characters are not checked to be digits.
        if ((voucher.length() < 16) || (voucher.length() > 20)) {
            viewInterface.showInvalidVoucherNumber("Invalid voucher number");
            return;
        }

        // enqueue runs the call off the calling thread, and on Android Retrofit delivers
        // TopUpCallback on the main thread, so the callback can update the view directly.
        service.topUp(phone, voucher, getToken(), "YOUR_API_KEY", viewInterface.getDeviceFlag()).enqueue(new TopUpCallback());
    }

    private String getToken(){
        // Builds a Bearer-scheme token string from the stored access token.
        return "Bearer " + viewInterface.getAccessToken();
    }

    class TopUpCallback implements Callback<TopUpResponse> {

        @Override
        public void onResponse(Call<TopUpResponse> call, Response<TopUpResponse> response) {
            if(viewInterface == null) return;

            if(response.isSuccessful()){
                viewInterface.showSuccessMessage("Top up successful");
                // Sets the static MainActivity.refreshActivity flag so that other code sharing it
                // can see a top-up succeeded.
                MainActivity.refreshActivity = true;
                return;
            }

            // HTTP 422 is treated as a rejected voucher; any other non-success status shows the
            // message NetworkHelper extracts from the error body.
            if (response.code() == 422) {
                viewInterface.showVoucherError("Wrong recharge voucher or it was already used");
            } else {
                    viewInterface.showConnectionError(NetworkHelper.getRequestErrorMessage(response.errorBody()));
            }
        }

        @Override
        public void onFailure(Call<TopUpResponse> call, Throwable t) {
            if(viewInterface == null) return;

            // The checks run in order: a timeout is reported first, then a missing connection, and
            // any other failure gets a generic retry message.
            if(t instanceof SocketTimeoutException){
                viewInterface.showConnectionError("Timeout while recharging. Please check your connection");
                return;
            }

            if(!NetworkHelper.hasInternetConnection(context)){
                viewInterface.showConnectionError("There is no network connection...");
                return;
            }

            viewInterface.showConnectionError("Unable to recharge at the moment. Please try again later");
        }
    }
}
