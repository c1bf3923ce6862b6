/*
 * Sends the name chosen on the account-details screen to the service, adding the bearer token and
 * device flag read from the view, and hands the asynchronous result to an AccountDetailsCallback.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.ui.verify_device.account_details;

import android.content.Context;

import mw.co.tnm.topup.tnmsmartapp.data.remote.SmartAppService;

public class AccountDetailsPresenter {
    private Context context;
    private AccountDetailsView view;
    private SmartAppService service;

    public AccountDetailsPresenter(Context context, SmartAppService service, AccountDetailsView view) {
        this.context = context;
        this.service = service;
        this.view = view;
    }

    private String getToken() {
        // Example: a stored token abc becomes the header value Bearer abc.
        return "Bearer " + view.getAccessToken();
    }

    public void confirmAccountDetails(String name) {
        service.saveUserDetails(getToken(), "YOUR_APPLICATION_KEY", view.getDeviceFlag(), name)
                .enqueue(new AccountDetailsCallback(context, view));
    }
}
