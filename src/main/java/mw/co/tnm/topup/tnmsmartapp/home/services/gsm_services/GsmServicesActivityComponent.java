package mw.co.tnm.topup.tnmsmartapp.home.services.gsm_services;

// Generated component type of GSMServicesActivity.
public interface GsmServicesActivityComponent {

}
