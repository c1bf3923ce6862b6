/*
 * Callbacks the Mpamba presenter uses: read the chosen answer, report an error, move forward.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.settings.rate_us.mpamba;

public interface MpambaView {
    String getAnswer();

    void showError(String error);

    void goToNextFragment();
}
