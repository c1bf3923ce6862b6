/*
 * Validates the change-password form read from the view and sends the change request through the
 * remote service only when every check passes. Checks stop at the first failure, so the user sees
 * one error per attempt. The asynchronous callback maps success, a 401, other error statuses and
 * transport failures onto the view's messages.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.change_password;

import android.content.Context;

import java.net.SocketTimeoutException;

import mw.co.tnm.topup.tnmsmartapp.data.model.change_password.ChangePasswordResponse;
import mw.co.tnm.topup.tnmsmartapp.data.remote.SmartAppService;
import mw.co.tnm.topup.tnmsmartapp.helpers.NetworkHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ChangePasswordPresenter {
    private ChangePasswordViewInterface viewInterface;
    private SmartAppService service;
    private Context context;

    ChangePasswordPresenter(ChangePasswordViewInterface viewInterface, SmartAppService service, Context context) {
        this.viewInterface = viewInterface;
        this.service = service;
        this.context=context;
    }

    /**
     * Produces the Authorization header, for example token abc123 becomes "Bearer abc123".
     */
    private String getToken(){
        return "Bearer "+viewInterface.getAccessToken();
    }
    void changePassword(){
        String current_role=viewInterface.getOldPassword();
        String new_password=viewInterface.getNewPassword();
        String password_confirmation=viewInterface.getConfirmPassword();

        // Order matters: the new password's length is checked before the confirmation, so a new
        // password "abc12" (5 characters) with an empty confirmation reports a weak password, not
        // a missing confirmation.
        if (current_role.isEmpty()){
            viewInterface.showOldPasswordError("Enter your old password");
        }else if (new_password.isEmpty()){
            viewInterface.showNewPasswordError("Enter your new password");
        }else if (new_password.length()<6){
            viewInterface.showWeakPasswordError("Password not strong please enter 6 characters or more");
        }else if (password_confirmation.isEmpty()){
            viewInterface.showPasswordNotConfirmedError("Please confirm your password");
        }else if (!new_password.equals(password_confirmation)){
            viewInterface.showPasswordMismatchError("Password not matching");
        }else {
            // The confirmation is not sent; only the current and new passwords go to the server,
            // along with the key, bearer token and device flag.
            service.changePassword(current_role,new_password, "YOUR_API_KEY", getToken(),viewInterface.getDeviceFlag()).enqueue(new ChangePasswordCallback());
        }
    }

    class ChangePasswordCallback implements Callback<ChangePasswordResponse> {

        @Override
        public void onResponse(Call<ChangePasswordResponse> call, Response<ChangePasswordResponse> response) {
                if (response.isSuccessful()){
                    viewInterface.showChangePasswordSuccessMessage();
                }else{
                    // Here a 401 is reported as an incorrect current password, unlike the balances
                    // screen, where the same status logs the user out.
                    if (response.code()==401){
                        viewInterface.showIncorrectPassword();
                    }else{
                        viewInterface.showConnectionError(NetworkHelper.getRequestErrorMessage(response.errorBody()));
                    }
                }
        }

        @Override
        public void onFailure(Call<ChangePasswordResponse> call, Throwable t) {
            // A timeout takes precedence; otherwise the device's connectivity decides between the
            // no-network message and a generic retry message.
            if (t instanceof SocketTimeoutException){
                viewInterface.showConnectionError("Timeout while processing request. Please check your connection");
            }else{
                if (!NetworkHelper.hasInternetConnection(context)){
                    viewInterface.showConnectionError("There is no network connection...");
                }else{
                    viewInterface.showConnectionError("Unable to change your password. Please try again later");
                }
            }
        }
    }
}
