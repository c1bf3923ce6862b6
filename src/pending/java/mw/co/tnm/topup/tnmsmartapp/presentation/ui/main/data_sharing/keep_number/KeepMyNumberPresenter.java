/*
 * Validates the entered number and period, then sends the reservation once the user has confirmed.
 * validate stops at the first failed check; if all checks pass, it asks the view to show the
 * confirmation dialog. keepMyNumber posts the request asynchronously and hands the reply to
 * KeepMyNumberCallback.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.data_sharing.keep_number;

import android.content.Context;

import mw.co.tnm.topup.tnmsmartapp.data.remote.SmartAppService;
import mw.co.tnm.topup.tnmsmartapp.helpers.PhoneNumberHelper;

public class KeepMyNumberPresenter {

  private KeepMyNumberView view;
  private Context context;
  private SmartAppService service;

  KeepMyNumberPresenter(Context context, KeepMyNumberView view, SmartAppService service) {
    this.context = context;
    this.view = view;
    this.service = service;
  }


  /**
   * Builds the token header value, e.g. a stored token abc becomes "Bearer abc".
   */
  private String getToken() {
    return "Bearer " + this.view.getAccessToken();
  }

  public void validate(String phoneNumber, String validity) {
    if (phoneNumber.isEmpty()) {
      view.showNumberError("Please enter phone number");
      return;
    }
    if (!PhoneNumberHelper.isValidTNMNumber(phoneNumber)) {
      view.showNumberError("Please enter a valid TNM number");
      return;
    }
    // Runs after the TNM check, so a number that passes that check but is not exactly ten
    // characters, e.g. a nine-character entry, is still rejected.
    if (phoneNumber.length() != 10) {
      view.showNumberError("Please use valid number format (088...)");
      return;
    }
    if (validity.isEmpty()) {
      view.showMessage("Error", "Please choose validity period");
      return;
    }
    view.showDialog();
  }

  public void keepMyNumber(String phone, String validity) {
    // enqueue returns immediately, and the callback later dismisses the spinner the view showed
    // before calling this method.
    service.keepNumber(
        phone,
        validity,
        "YOUR_CLIENT_SECRET",
        getToken(),
        this.view.getDeviceFlag()
    ).enqueue(new KeepMyNumberCallback(context, view));
  }

}
