/*
 * Contract between the Pasavute internet screen and its presenter: the presenter reads credentials
 * from it and sends back results, errors and navigation.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.top_up.pasavute.internet;

import mw.co.tnm.topup.tnmsmartapp.data.model.pasavute.PasavuteData;

public interface PasavuteInternetView {
    String getAccessToken();
    String getDeviceFlag();
    void showMessage(String title, String message);
    void showSuccessMessage(String title, String message);
    void showPasavute(PasavuteData data);
    void buyBundle(int bundleId);
    void showLoan();
}
