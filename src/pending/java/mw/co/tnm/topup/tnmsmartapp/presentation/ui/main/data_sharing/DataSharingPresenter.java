/*
 * Sends the bundle sharing requests through SmartAppService and turns each asynchronous reply into
 * a call on the view. Every request carries the same key, a bearer header built from the view's
 * access token, and the view's device flag. Status replies also store the switch state in shared
 * preferences and copy the beneficiary lists to MainActivity's static fields. A successful removal
 * or deletion triggers a fresh status check, so the list the view shows is reloaded from the
 * server.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.data_sharing;

import android.content.Context;

import java.net.SocketTimeoutException;

import mw.co.tnm.topup.tnmsmartapp.data.model.beneficiary.remove.RemoveBeneficiaryResponse;
import mw.co.tnm.topup.tnmsmartapp.data.model.data_sharing.DataSharingResponse;
import mw.co.tnm.topup.tnmsmartapp.data.model.data_sharing.enable.EnableDataSharingResponse;
import mw.co.tnm.topup.tnmsmartapp.data.remote.SmartAppService;
import mw.co.tnm.topup.tnmsmartapp.helpers.NetworkHelper;
import mw.co.tnm.topup.tnmsmartapp.helpers.SharedPreferenceManager;
import mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.MainActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class DataSharingPresenter {

    private DataSharingViewInterface viewInterface;
    private SmartAppService service;
    private Context context;
    private SharedPreferenceManager sharedPreferenceManager;


    DataSharingPresenter(DataSharingViewInterface viewInterface, SmartAppService service, Context context, SharedPreferenceManager sharedPreferenceManager) {
        this.viewInterface = viewInterface;
        this.service = service;
        this.context = context;
        this.sharedPreferenceManager = sharedPreferenceManager;
    }

    /**
     * Prefixes the view's token with the Bearer scheme. The token is read at each call, so a token
     * replaced on the view is picked up by the next request.
     */
    private String getToken(){
        return "Bearer "+ viewInterface.getAccessToken();
    }

    /**
     * Enqueues the request and returns at once; the result arrives later in DataSharingCallBack.
     */
    void checkDataSharingStatus() {
        service.checkDataSharingStatus("YOUR_API_KEY", getToken(), viewInterface.getDeviceFlag())
                .enqueue(new DataSharingCallBack());
    }

    void removeBeneficiary(String beneficiaryNumber, String beneficiaryId){
        service.removeBeneficiary(beneficiaryNumber,beneficiaryId,"YOUR_API_KEY", getToken(), viewInterface.getDeviceFlag())
                .enqueue(new RemoveBeneficiaryCallback());
    }

    void enableDataSharing(){
        service.enableDataSharing(viewInterface.getPassword(),"YOUR_API_KEY", getToken(), viewInterface.getDeviceFlag())
                .enqueue(new EnableDSCallback());
    }

    /**
     * Shares RemoveBeneficiaryCallback with removeBeneficiary, so both end in the same refresh and
     * the same removed message.
     */
    void deleteBeneficiary(String numberToDelete, String beneficiaryNumber) {
        service.deleteBeneficiary(numberToDelete, beneficiaryNumber,"YOUR_API_KEY", getToken(), viewInterface.getDeviceFlag())
                .enqueue(new RemoveBeneficiaryCallback());
    }

    /**
     * Handles status replies. An enabled group sets the stored switch and updates the static lists
     * and the view, while a disabled one clears the switch and asks the view to offer enabling.
     */
    class DataSharingCallBack implements Callback<DataSharingResponse>{

        @Override
        public void onResponse(Call<DataSharingResponse> call, Response<DataSharingResponse> response) {
            // The reply can arrive after the view has been cleared, so a null view ends the
            // callback without touching preferences or lists.
            if (viewInterface == null) return;

            if (response.isSuccessful()) {
                if(response.body().getData().getEnabled()){
                    sharedPreferenceManager.storePreference("DATA_SHARING_SWITCH", true);
                    // MainActivity's static fields keep the latest lists beyond this callback.
                    MainActivity.activeList = response.body().getData().getActive();
                    MainActivity.disabledList = response.body().getData().getDisabled();
                    viewInterface.showDataSharingBeneficiaries(response.body().getData().getActive(), response.body().getData().getDisabled());
                }else{
                    sharedPreferenceManager.storePreference("DATA_SHARING_SWITCH", false);
                    viewInterface.showEnableDataSharing();
                }
            }else{
                // A status outside the 2xx range ends here, and NetworkHelper extracts the message
                // from the error body.
                viewInterface.showServiceError(NetworkHelper.getRequestErrorMessage(response.errorBody()));
            }
        }

        @Override
        public void onFailure(Call<DataSharingResponse> call, Throwable t) {
            if(viewInterface == null) return;

            // The checks run in order: a timeout is reported as such even when the network is
            // down, and only other failures are tested for connectivity before the generic
            // message.
            if (t instanceof SocketTimeoutException)
                viewInterface.showConnectionError("Timeout while processing request. Please check your connection");
            else if (!NetworkHelper.hasInternetConnection(context))
                viewInterface.showConnectionError("There is no network connection...");
            else
                viewInterface.showConnectionError("Unable to get bundle sharing status at the moment. Please try again later");
        }
    }

    class RemoveBeneficiaryCallback implements Callback<RemoveBeneficiaryResponse>{

        @Override
        public void onResponse(Call<RemoveBeneficiaryResponse> call, Response<RemoveBeneficiaryResponse> response) {
            if(viewInterface == null) return;

            if(response.isSuccessful()){
                // Reloads the status so the view receives the updated lists. The request is only
                // enqueued, so the removed message is shown before that refresh arrives.
                checkDataSharingStatus();
                viewInterface.showBeneficiaryRemovedMessage();
            }else{
                viewInterface.showServiceError(NetworkHelper.getRequestErrorMessage(response.errorBody()));
            }
        }

        @Override
        public void onFailure(Call<RemoveBeneficiaryResponse> call, Throwable t) {
            if(viewInterface == null) return;

            if (t instanceof SocketTimeoutException)
                viewInterface.showConnectionError("Timeout while removing beneficiary. Please check your connection");
            else if (!NetworkHelper.hasInternetConnection(context))
                viewInterface.showConnectionError("There is no network connection...");
            else
                viewInterface.showServiceError("Unable to remove beneficiary. Please try again later");
        }
    }

    private class EnableDSCallback implements Callback<EnableDataSharingResponse> {
        @Override
        public void onResponse(Call<EnableDataSharingResponse> call, Response<EnableDataSharingResponse> response) {
            if(viewInterface == null) return;

            if(response.isSuccessful()){
                // Only shows a message. The status is not rechecked here, so the beneficiary lists
                // and stored switch change only when checkDataSharingStatus runs again.
                viewInterface.showDSEnableSuccessMessage("Bundle sharing enabled successfully");
            }else{
                viewInterface.showServiceError(NetworkHelper.getRequestErrorMessage(response.errorBody()));
            }
        }

        @Override
        public void onFailure(Call<EnableDataSharingResponse> call, Throwable t) {
            if(viewInterface == null) return;

            if (t instanceof SocketTimeoutException)
                viewInterface.showConnectionError("Timeout while enabling. Please check your connection");
            else if (!NetworkHelper.hasInternetConnection(context))
                viewInterface.showConnectionError("There is no network connection...");
            else
                viewInterface.showConnectionError("Unable to enable bundle sharing. Please try again later");
        }
    }
}
