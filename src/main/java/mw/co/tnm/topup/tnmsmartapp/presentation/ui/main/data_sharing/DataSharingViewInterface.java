/*
 * Declares what a data sharing screen offers its presenter. Getters supply the access token,
 * device flag, password and numbers that the requests need, and show methods are called with each
 * result or error.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.data_sharing;

import java.util.List;

import mw.co.tnm.topup.tnmsmartapp.data.model.data_sharing.Active;
import mw.co.tnm.topup.tnmsmartapp.data.model.data_sharing.Disabled;

public interface DataSharingViewInterface {
    void showConnectionError(String connectionError);
    String getDeviceFlag();
    String getAccessToken();
    void showServiceError(String error);
    void addBeneficiary(String beneficiaryNumber);
    String getBeneficiaryNumber();
    void showSuccessMessage();
    void removeBeneficiary(String beneficiaryNumber, String beneficiaryId);
    void showBeneficiaryRemovedMessage();
    void showBeneficiaryBelongsToAnotherDataSharingGroupMessage();
    /**
     * Receives the active and disabled beneficiary lists from a status reply whose data reports
     * sharing as enabled.
     */
    void showDataSharingBeneficiaries(List<Active> active, List<Disabled> disabled);
    void showEnableDataSharing();
    void showDSEnableSuccessMessage(String msg);
    String getPassword();
    String getNumberToDelete();
    void deleteBeneficiary(String numberToDelete, String beneficiaryNumber);

    void showPasswordIncorrectError();

    void showWrongDetailsError();
}
