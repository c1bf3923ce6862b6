/*
 * Contract the Me2U screen fulfils for Me2uPresenter and Me2uCallback: reading form input and
 * stored credentials, and showing outcomes.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.top_up.me2u;

public interface Me2uView {

    String getPhone();
    void showNumberError(String msg);

    String getAccessToken();
    String getDeviceFlag();

    String getAmount();
    void showAmountError(String msg);

    void showSuccessMessage(String msg);

    void showError(String message);
}
