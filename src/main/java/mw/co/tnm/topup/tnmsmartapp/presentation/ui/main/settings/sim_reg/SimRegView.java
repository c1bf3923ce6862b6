/*
 * Contract between the SIM registration screen and its presenter: it supplies request credentials
 * and receives one of four outcomes.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.settings.sim_reg;

import mw.co.tnm.topup.tnmsmartapp.data.model.simreg.SimRegData;

public interface SimRegView {
    String getAccessToken();
    String getDeviceFlag();
    void showIndividualData(SimRegData data);
    void showBusinessData(SimRegData data);
    void showNotRegistered();
    void showError(String message);
}
