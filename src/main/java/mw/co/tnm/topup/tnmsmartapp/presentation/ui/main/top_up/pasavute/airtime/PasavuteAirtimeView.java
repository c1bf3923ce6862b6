/*
 * Declares what the airtime tab exposes to its presenter: stored credentials, a buy action for one
 * product code, and result dialogs.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.top_up.pasavute.airtime;

import mw.co.tnm.topup.tnmsmartapp.data.model.pasavute.PasavuteData;

public interface PasavuteAirtimeView {
	void buy(String variantCode);
	String getAccessToken();
	String getDeviceFlag();
	void showMessage(String title, String message);
	void showSuccessMessage(String title, String message);
	void showPasavute(PasavuteData pasavuteData);
	void showLoan();
}
