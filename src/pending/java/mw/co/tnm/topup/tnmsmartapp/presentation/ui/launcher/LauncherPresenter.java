/*
 * Validates the typed number and, when it passes, records it and starts an asynchronous status
 * request whose answer NumberStatusCallback delivers to the view.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.ui.launcher;

import android.content.Context;

import mw.co.tnm.topup.tnmsmartapp.data.remote.SmartAppService;
import mw.co.tnm.topup.tnmsmartapp.helpers.PhoneNumberHelper;

public class LauncherPresenter {
    private SmartAppService service;
    private LauncherView view;
    private Context context;

    public LauncherPresenter(SmartAppService service, LauncherView view, Context context) {
        this.service = service;
        this.view = view;
        this.context = context;
    }

    public void checkNumberStatus() {
        String number = view.getPhoneNumber();

        // Checks run in order and the first failure wins: empty, then the number-format helper,
        // then an exact length of 10 characters.
        if (number.isEmpty()) {
            view.showNumberError("Please enter your phone number");
            return;
        }

        if (!PhoneNumberHelper.isValidTNMNumber(number)) {
            view.showNumberError("Please enter a valid TNM number");
            return;
        }

        if (number.length() != 10) {
            view.showNumberError("Number entered is incomplete");
            return;
        }

        // Stored before the request so LoginActivity can prefill it even though the outcome is not
        // known yet.
        LauncherActivity.customerNumber = number;

        service.checkNumberStatus(number).enqueue(new NumberStatusCallback(context, view));
    }
}
