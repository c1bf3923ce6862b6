/*
 * Validates the Me2U form values read from Me2uView and, if they pass, sends the transfer through
 * SmartAppService, with Me2uCallback handling the reply. The checks run in a fixed order and stop
 * at the first failure, which is reported through showNumberError or showAmountError.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.top_up.me2u;

import android.content.Context;

import mw.co.tnm.topup.tnmsmartapp.data.remote.SmartAppService;
import mw.co.tnm.topup.tnmsmartapp.helpers.PhoneNumberHelper;

public class Me2uPresenter {

    private Context context;
    private SmartAppService service;
    private Me2uView view;

    public Me2uPresenter(Context context, SmartAppService service, Me2uView view) {

        this.context = context;
        this.service = service;
        this.view = view;
    }

    /**
     * Builds the bearer credential from the stored access token; by string concatenation, a null
     * token becomes the literal text "Bearer null".
     */
    public String getToken() {

        return "Bearer " + view.getAccessToken();
    }

    public void attemptMe2U(String password) {

        String phone = view.getPhone();
        String amount = view.getAmount();

        // Number checks come before amount checks, so with both fields empty only the number error
        // appears.
        if (phone.isEmpty()) {

            view.showNumberError("Please enter phone number");
        } else {

            if (!PhoneNumberHelper.isValidTNMNumber(phone)) {

                view.showNumberError("Please enter a valid TNM number");
            } else if (phone.length() != 10) {

                view.showNumberError("Please use valid number format (088...)");
            } else {

                if (amount.isEmpty()) {

                    view.showAmountError("Please enter amount to send");
                } else {

                    // confirm amount limit
                    if (Integer.parseInt(amount) > 15000) {

                        view.showAmountError("You have exceeded the limit. Limit is K15,000");
                    } else {

                        // The request is queued asynchronously, and Me2uCallback delivers the
                        // result to the view later.
                        service.attemptMe2U(getToken(), "YOUR_API_KEY", view.getDeviceFlag(), phone, amount, password)
                                .enqueue(new Me2uCallback(context, view));
                    }
                }
            }
        }
    }
}
