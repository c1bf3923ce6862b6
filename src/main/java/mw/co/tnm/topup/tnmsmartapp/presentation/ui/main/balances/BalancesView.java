/*
 * Screen contract used by the balances presenter to show balances, update notices and errors,
 * force a logout, and supply the token, device flag and installed version.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.balances;

import mw.co.tnm.topup.tnmsmartapp.data.model.balance.Data;

public interface BalancesView {
    void showUpdateWarning(String message);

    void showExpired();

    void logoutUser();

    void showConnectionError(String message);

    void showBalances(Data data);

    String getAccessToken();

    String getDeviceFlag();

    Integer getCurrentVersion();


}
