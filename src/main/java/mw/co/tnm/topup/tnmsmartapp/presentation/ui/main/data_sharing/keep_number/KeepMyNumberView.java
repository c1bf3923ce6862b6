/*
 * Lets the presenter and its callback drive the keep-number screen and read its stored
 * credentials.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.data_sharing.keep_number;

public interface KeepMyNumberView {

  void showDialog();

  void showNumberError(String error);

  void showMessage(String t, String message);

  void showError(String errorMessage);

  String getAccessToken();

  String getDeviceFlag();

}
