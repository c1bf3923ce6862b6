/*
 * Contract a report-incident screen fulfils for its presenter: it supplies form input, access
 * token and device flag, and shows issue lists, validation errors, failures and success messages.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.settings.report_incident;

import java.util.List;

import mw.co.tnm.topup.tnmsmartapp.data.model.issues.Data;

public interface ReportIncidentView {

    String getIncident();
    String getLocation();
    void showLocationError(String message);
    void loadIssues(List<Data> data);
    String getCategory();
    String getProblem();
    void showValidationError(String message);

    String getAccessToken();
    String getDeviceFlag();

    void showError(String message);
    void showSuccess(String message);
}
