/*
 * Contract the add-beneficiary screen fulfils for its presenter and callback: it supplies
 * duration, password, token and device flag, and it displays outcomes.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.data_sharing.add_beneficiary;

public interface AddBeneficiaryView {

    void showMessage(String message);

    void showError(String message);

    void showErrorMessage(String title, String message);

    String getDuration();

    void showSuccessMessage(String message);

    String getPassword();

    String getAccessToken();

    String getDeviceFlag();
}
