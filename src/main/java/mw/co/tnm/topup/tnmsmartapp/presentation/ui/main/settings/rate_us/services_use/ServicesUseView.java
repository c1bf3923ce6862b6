/*
 * Callbacks the services-use presenter needs: the selection string, an error message and
 * advancing.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.settings.rate_us.services_use;

public interface ServicesUseView {
    String getAnswer();

    void showError(String msg);

    void goToNextFragment();
}
