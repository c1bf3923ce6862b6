/*
 * Declares the callbacks the discount screen gives its presenter: stored credentials in, and
 * offers, loan errors or messages out.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.top_up.pasavute;

import mw.co.tnm.topup.tnmsmartapp.data.model.pasavute.PasavuteData;

import okhttp3.ResponseBody;

public interface PasavuteView {
	String getAccessToken();
	String getDeviceFlag();
	void showPasavute(PasavuteData pasavuteData);
	void showLoan(ResponseBody response);
	void showMessage(String message);
}
