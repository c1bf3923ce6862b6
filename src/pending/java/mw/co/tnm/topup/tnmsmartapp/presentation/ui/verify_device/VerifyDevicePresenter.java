/*
 * Checks the entered code and sends the device verification request, then turns the outcome into
 * one view call. verifyDevice reads the code, token and device flag from the view and enqueues an
 * asynchronous call. VerifyDeviceCallback handles the reply later. A successful response picks the
 * main screen or alias setup from the hasAlias flag, and an error response or a failure becomes a
 * connection message.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.ui.verify_device;

import android.content.Context;

import java.net.SocketTimeoutException;

import mw.co.tnm.topup.tnmsmartapp.data.model.verify.VerifyResponse;
import mw.co.tnm.topup.tnmsmartapp.data.remote.SmartAppService;
import mw.co.tnm.topup.tnmsmartapp.helpers.NetworkHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class VerifyDevicePresenter {

    private VerifyDeviceViewInterface view;
    private SmartAppService service;
    private Context context;

    VerifyDevicePresenter(VerifyDeviceViewInterface view, SmartAppService service, Context context) {
        this.service = service;
        this.view = view;
        this.context = context;
    }

    void verifyDevice() {
        // An empty code stops before any network call, but a code of only spaces passes and is
        // sent.
        if(view.getVerificationCode().isEmpty()){
            view.showVerificationCodeError("Please enter your verification code");
            return;
        }
        // The code is read from the view a second time, so the request carries whatever the field
        // holds at this moment.
        service.verifyDevice(view.getVerificationCode(), getToken(), view.getDeviceFlag(), "YOUR_API_KEY")
                .enqueue(new VerifyDeviceCallback());
    }

    private String getToken(){
        // For example, a stored token "abc" gives "Bearer abc", and an empty stored token gives
        // "Bearer " with nothing after it.
        return "Bearer " + view.getAccessToken();
    }

    public class VerifyDeviceCallback implements Callback<VerifyResponse> {
        @Override
        public void onResponse(Call<VerifyResponse> call, Response<VerifyResponse> response) {
            if (view == null) {
                return;
            }
            // Any non-2xx status goes to the error branch, where NetworkHelper extracts a message
            // from the error body.
            if (response.isSuccessful()) {
                if (response.body().getData().getHasAlias()) {
                    view.goToMainActivity();
                } else {
                    view.goToSetAlias();
                }
            } else {
                view.showConnectionError(NetworkHelper.getRequestErrorMessage(response.errorBody()));
            }
        }

        @Override
        public void onFailure(Call<VerifyResponse> call, Throwable t) {
            if (view == null) {
                return;
            }
            // Timeouts are checked first, so they get their own message even when the device is
            // online.
            if (t instanceof SocketTimeoutException) {
                view.showConnectionError("Timeout while verifying your device. Please check your connection");
                return;
            }
            // For other failures, the message depends on whether the device currently has network
            // access: no access gives the no-connection message, otherwise the message asks the
            // user to try again later.
            if (!NetworkHelper.hasInternetConnection(context)) {
                view.showConnectionError("There is no network connection...");
            } else {
                view.showConnectionError("Unable to verify your device at the moment. Please try again later");
            }
        }
    }

}
