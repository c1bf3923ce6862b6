/*
 * Checks the chosen duration and, when one is present, sends the add-beneficiary request with the
 * view's password, access token and device flag. AddBeneficiaryCallback reports the result.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.data_sharing.add_beneficiary;

import android.content.Context;

import mw.co.tnm.topup.tnmsmartapp.data.remote.SmartAppService;

public class AddBeneficiaryPresenter {

    private Context context;
    private SmartAppService service;
    private AddBeneficiaryView view;

    public AddBeneficiaryPresenter(Context context, SmartAppService service, AddBeneficiaryView view) {
        this.context = context;
        this.service = service;
        this.view = view;
    }

    private String getToken() {
        // The stored access token is sent as a bearer authorization value.
        return "Bearer " + view.getAccessToken();
    }

    public void addBeneficiary(String pendingBeneficiaryNumber) {
        String duration = view.getDuration();

        // An empty duration means no radio button was checked, so no request is sent.
        if (duration.isEmpty()) {
            view.showMessage( "Please specify duration");
            return;
        }
        service.addBeneficiary(pendingBeneficiaryNumber, duration, view.getPassword(),
                "YOUR_API_KEY", getToken(), view.getDeviceFlag())
                .enqueue(new AddBeneficiaryCallback(context, view));

    }
}
