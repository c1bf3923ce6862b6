package mw.co.tnm.topup.tnmsmartapp.home.services.keep;

// Generated component type of KeepMyNumberActivity.
public interface KeepMyNumberComponent {

}
