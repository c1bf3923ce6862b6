package mw.co.tnm.topup.tnmsmartapp.home.services.mpamba;

// Generated component type of FeesActivity.
public interface FeesComponent {

}
