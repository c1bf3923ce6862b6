package mw.co.tnm.topup.tnmsmartapp.home.services.keep;

// Generated component type of ValidityCheckActivity.
public interface ValidityCheckComponent {

}
