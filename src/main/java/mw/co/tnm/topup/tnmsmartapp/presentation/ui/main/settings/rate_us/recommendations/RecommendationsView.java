/*
 * Contract the recommendations screen fulfils for its presenter and rating callback: credentials,
 * slider value and result messages.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.settings.rate_us.recommendations;

interface RecommendationsView {
    String getAccessToken();

    String getDeviceFlag();

    int getAnswer();

    void showError(String message);

    void showSuccessMessage(String message);
}
