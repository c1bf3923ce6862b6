package mw.co.tnm.topup.tnmsmartapp.home.services.incident;

// Generated component type of ReportIncidentActivity.
public interface ReportIncidentComponent {

}
