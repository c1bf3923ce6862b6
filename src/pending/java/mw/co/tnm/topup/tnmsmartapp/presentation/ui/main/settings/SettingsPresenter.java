/*
 * Turns settings actions into calls on SmartAppService and routes each result back to the screen.
 * Every request carries the API key constant, a "Bearer" header built from the view's stored
 * token, and the device flag; the data-sharing calls also send the password typed into the view.
 * Data-sharing responses are handled by the two inner callbacks here, while account and
 * student-plan responses go to separate callback classes given the same view and context. Each
 * request is enqueued, so every method returns at once and results arrive later.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.settings;

import android.content.Context;

import java.net.SocketTimeoutException;

import mw.co.tnm.topup.tnmsmartapp.data.model.data_sharing.disable.DisableSharingResponse;
import mw.co.tnm.topup.tnmsmartapp.data.model.data_sharing.enable.EnableDataSharingResponse;
import mw.co.tnm.topup.tnmsmartapp.data.remote.SmartAppService;
import mw.co.tnm.topup.tnmsmartapp.helpers.NetworkHelper;
import mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.settings.accounts.DisableAndBlockAllCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SettingsPresenter {

    private static final String API_KEY = "YOUR_API_KEY";

    private Context context;
    private SmartAppService service;
    private SettingsViewInterface viewInterface;

    SettingsPresenter(SettingsViewInterface viewInterface, SmartAppService service, Context context) {
        this.viewInterface = viewInterface;
        this.service = service;
        this.context = context;
    }

    /**
     * An empty stored token still yields "Bearer " with a trailing space.
     */
    private String getToken() {
        return "Bearer " + viewInterface.getAccessToken();
    }

    void enableDataSharing() {
        service.enableDataSharing(
                viewInterface.getPassword(),
                API_KEY,
                getToken(),
                viewInterface.getDeviceFlag()).enqueue(new SettingsEnableDataSharingCallback());
    }

    void disableDataSharing() {
        service.disableDataSharing(
                viewInterface.getPassword(),
                API_KEY,
                getToken(),
                viewInterface.getDeviceFlag()).enqueue(new SettingDataSharingCallback());
    }

    /**
     * Checks run in order success, 422, 401, anything else, so a 2xx response never reaches the
     * status-code branches.
     */
    class SettingDataSharingCallback implements Callback<DisableSharingResponse> {
        @Override
        public void onResponse(Call<DisableSharingResponse> call, Response<DisableSharingResponse> response) {

            if (viewInterface != null && response.isSuccessful()) {

                viewInterface.showPreferenceSuccessMessage(
                        "DATA_SHARING_SWITCH",
                        "Bundle Sharing",
                        "Bundle sharing disabled successfully",
                        false
                );

                return;
            }

            if (viewInterface != null && response.code() == 422) {
                viewInterface.showDataSharingAlreadyOn(
                        "Bundle sharing may be already disabled. Access the bundle sharing tab to fix this"
                );
                return;
            }

            if (viewInterface != null && response.code() == 401) {
                viewInterface.showPasswordError(
                        "The password provided is incorrect"
                );
                return;
            }

            // Other codes, e.g. 500, end here with a fixed message rather than the server's error
            // body.
            if (viewInterface == null) {
                return;
            }

            viewInterface.showConnectionError(
                    "Unable to disable bundle sharing at the moment. Please try again later"
            );
        }

        @Override
        public void onFailure(Call<DisableSharingResponse> call, Throwable t) {
            displayErrorMessage(t);
        }
    }

    class SettingsEnableDataSharingCallback implements Callback<EnableDataSharingResponse> {
        @Override
        public void onResponse(Call<EnableDataSharingResponse> call, Response<EnableDataSharingResponse> response) {

            if (viewInterface != null && response.isSuccessful()) {

                viewInterface.showPreferenceSuccessMessage(
                        "DATA_SHARING_SWITCH",
                        "Bundle Sharing",
                        "Bundle sharing enabled successfully",
                        true
                );

                return;
            }

            // 422 goes to showDataSharingAlreadyOn, which leaves the switch in its tapped state
            // instead of re-syncing it.
            if (viewInterface != null && response.code() == 422) {
                viewInterface.showDataSharingAlreadyOn(
                        "Bundle sharing may be already enabled or you belong to another bundle sharing group. Access the bundle sharing section to fix this"
                );

                return;
            }

            if (viewInterface != null && response.code() == 401) {
                viewInterface.showPasswordError(
                        "The password provided is incorrect"
                );
                return;
            }

            if (viewInterface == null) {
                return;
            }

            // Here the message is taken from the response's error body, unlike the fixed text in
            // the disable callback.
            viewInterface.showConnectionError(
                    NetworkHelper.getRequestErrorMessage(response.errorBody())
            );
        }

        @Override
        public void onFailure(Call<EnableDataSharingResponse> call, Throwable t) {
            displayErrorMessage(t);
        }
    }

    /**
     * Shared onFailure handler: a timeout is reported as such even when offline, because it is
     * tested before connectivity; any other throwable is reported by whether a connection exists
     * at that moment.
     */
    private void displayErrorMessage(final Throwable t) {
        if (viewInterface != null) {
            if (t instanceof SocketTimeoutException) {
                viewInterface.showConnectionError(
                        "Timeout while processing request. Please check your connection"
                );
            } else if (!NetworkHelper.hasInternetConnection(context)) {
                viewInterface.showConnectionError("There is no network connection...");
            } else {
                viewInterface.showConnectionError(
                        "Error occurred while processing your request. Please try again later"
                );
            }
        }
    }

    /**
     * role and the constant true go straight to the service; the response is handled by
     * DisableAndBlockAllCallback with the view, so nothing further comes back through this
     * presenter.
     */
    void disableAndBlockAllAccounts(String role) {
        service.disableAndBlockAccounts(
                API_KEY,
                getToken(),
                viewInterface.getDeviceFlag(),
                role,
                true
        ).enqueue(new DisableAndBlockAllCallback(viewInterface, context));
    }

    void enableAndUnBlockAllAccounts(String role) {
        service.enableAndUnBlockAccounts(
                API_KEY,
                getToken(),
                viewInterface.getDeviceFlag(),
                role,
                true
        ).enqueue(new EnableAndUnBlockAllCallback(context, viewInterface));
    }

    /**
     * Student plan calls send no password, only key, token and device flag.
     */
    public void enableStudentPlan() {
        service.enableStudentPlan(
                API_KEY,
                getToken(),
                viewInterface.getDeviceFlag()
        ).enqueue(new EnableStudentPlanCallback(context, viewInterface));
    }

    public void disableStudentPlan() {
        service.disableStudentPlan(
                API_KEY,
                getToken(),
                viewInterface.getDeviceFlag()
        ).enqueue(new DisableStudentPlanCallback(context, viewInterface));
    }
}
