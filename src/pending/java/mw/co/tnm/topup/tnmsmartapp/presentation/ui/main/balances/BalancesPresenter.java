/*
 * Fetches the user's balances through the remote service and routes the result to a BalancesView.
 * getBalances enqueues the request. On success its callback first writes version, dates, account,
 * notice and student-plan details into shared preferences, then publishes the data on
 * MainActivity's static fields and shows it. It then compares the stored version with the
 * installed one to decide on an update notice. That last check reads the preferences just written,
 * so saving must come before it; errors end in either a logout or a connection message.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.balances;

import android.content.Context;

import java.net.SocketTimeoutException;

import mw.co.tnm.topup.tnmsmartapp.data.model.balance.BalancesResponse;
import mw.co.tnm.topup.tnmsmartapp.data.model.balance.Data;
import mw.co.tnm.topup.tnmsmartapp.data.remote.SmartAppService;
import mw.co.tnm.topup.tnmsmartapp.helpers.DatesManager;
import mw.co.tnm.topup.tnmsmartapp.helpers.NetworkHelper;
import mw.co.tnm.topup.tnmsmartapp.helpers.PhoneContact;
import mw.co.tnm.topup.tnmsmartapp.helpers.SharedPreferenceManager;
import mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.MainActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BalancesPresenter {
    private BalancesView view;
    private Context context;

    private SmartAppService service;
    private SharedPreferenceManager sharedPreferenceManager;


    public BalancesPresenter(BalancesView view, SmartAppService service,Context context,SharedPreferenceManager sharedPreferenceManager) {
        this.view = view;
        this.service=service;
        this.context=context;
        this.sharedPreferenceManager=sharedPreferenceManager;
    }

    /**
     * Builds the Authorization header value: token abc123 becomes "Bearer abc123", and an empty
     * stored token still yields "Bearer ".
     */
    private String getToken(){
        return "Bearer "+view.getAccessToken();
    }

    /**
     * This method retrieves the user balances
     * */
    public void getBalances() {
        // The call runs asynchronously and its outcome arrives in BalanceCallback, so the view
        // shows nothing new until the request completes or fails.
        service.getBalances(getToken(),view.getDeviceFlag(),"YOUR_API_KEY").enqueue(new BalanceCallback());
    }

    /**
     * This method stores update details and account details from the balances response
     * */
    private void saveUpdateDates(Response<BalancesResponse> response) {
        // Only the first Android update entry is read, so that list must be non-empty, and its
        // version code must be numeric text or parseInt throws NumberFormatException; for example
        // "12" is stored as 12.
        sharedPreferenceManager.storePreference("version", Integer.parseInt(response.body().getData().getUpdates().getAndroid().get(0).getVersionCode()));
        sharedPreferenceManager.storePreference("expiryDate",response.body().getData().getUpdates().getAndroid().get(0).getExpiryDate());
        sharedPreferenceManager.storePreference("warningDate",response.body().getData().getUpdates().getAndroid().get(0).getWarningDate());
        // booleanValue() unboxes the flag, so the response must carry it or a NullPointerException
        // is thrown here.
        sharedPreferenceManager.storePreference("CAN_SEND_FEEDBACK",response.body().getData().getCanSendFeedback().booleanValue());

        // With no name from the server, the name is looked up through PhoneContact by the
        // account's phone number, and "No Name" is stored when that lookup returns null.
        if (response.body().getData().getPrimaryAccount().getName() == null) {
            PhoneContact contact = new PhoneContact(context, response.body().getData().getPrimaryAccount().getPhone());
            sharedPreferenceManager.storePreference("name", contact.getName() != null ? contact.getName() : "No Name");
        } else {
            sharedPreferenceManager.storePreference("name", response.body().getData().getPrimaryAccount().getName().toString());

        }
        sharedPreferenceManager.storePreference("phone", response.body().getData().getPrimaryAccount().getPhone());
        sharedPreferenceManager.storePreference("NOTICE_TITLE",response.body().getData().getNotice().getTitle());
        sharedPreferenceManager.storePreference("NOTICE_BODY",response.body().getData().getNotice().getBody());
        sharedPreferenceManager.storePreference("STUDENT_ELIGIBLE",response.body().getData().getStudentPlan().getEligible().booleanValue());
        sharedPreferenceManager.storePreference("STUDENT_SUBSCRIBED",response.body().getData().getStudentPlan().getSubscribed().booleanValue());


    }


    /**
     * Receives the balances response; onResponse returns at once if the view is null, and
     * onFailure does nothing in that case.
     */
    class BalanceCallback implements Callback<BalancesResponse> {

        @Override
        public void onResponse(Call<BalancesResponse> call, Response<BalancesResponse> response) {
            if (view==null)return;
            if (response.isSuccessful()) {
                saveUpdateDates(response);
                // Kept on static MainActivity fields, so the latest balances and usage outlive
                // this presenter and are visible process-wide.
                MainActivity.allBalances = response.body().getData();
                MainActivity.usage = response.body().getData().getUsage();
                view.showBalances(response.body().getData());
                // Must run after saveUpdateDates, because it decides only from the preferences
                // written there.
                showUpdateDialog(response.body().getData());
            } else {
                // Both 401 and 500 are treated as an invalid session and log the user out; any
                // other status shows the message extracted from the error body.
                if (response.code() == 401) {
                    view.logoutUser();
                } else if (response.code() == 500) {
                    view.logoutUser();
                } else {
                    view.showConnectionError(NetworkHelper.getRequestErrorMessage(response.errorBody()));
                }
            }
        }

        @Override
        public void onFailure(Call<BalancesResponse> call, Throwable t) {
            if (view != null) {
                // Failures are reported in order of precedence: a timeout first, then a missing
                // network connection, then a generic retry message.
                if (t instanceof SocketTimeoutException) {
                    view.showConnectionError("Timeout while getting balances. Please check your connection");
                } else {
                    if (!NetworkHelper.hasInternetConnection(context)){
                        view.showConnectionError("There is no network connection...");
                    }else {
                        view.showConnectionError("Unable to get your balances at the moment. Please try again later");
                    }
                }
            }
        }

    }

    /**
     * Display an update dialog if any is available
     *
     * @param allBalances is the {@link Data} object that has the update dates
     */
    private void showUpdateDialog(Data allBalances) {
        // Defaults apply when nothing was saved; a stored version of 0 produces no notice for any
        // non-negative installed version.
        Integer version = sharedPreferenceManager.retrievePreference("version", 0);
        String expiryDate = sharedPreferenceManager.retrievePreference("expiryDate", "");
        String warningDate = sharedPreferenceManager.retrievePreference("warningDate", "");

        // Acts only when the server's version is newer, for example stored 12 against installed
        // 10; equal versions such as 10 and 10 leave the screen as it is.
        if (version > view.getCurrentVersion()) {
            // The warning is shown when dateNotPassed is false for the warning date and true for
            // the expiry date, and the message names the expiry date in readable form.
            if (!DatesManager.dateNotPassed(warningDate) && DatesManager.dateNotPassed(expiryDate)) {
                if (view != null)
                    view.showUpdateWarning("Please update to the new version and enjoy new features and performance improvements. This version will expire in " + DatesManager.toPrettyDate(expiryDate));
            } else if (DatesManager.dateNotPassed(expiryDate)) {
                view.showExpired();
            } else {
                MainActivity.allBalances = allBalances;
                view.showBalances(allBalances);
            }
        }
    }


}
