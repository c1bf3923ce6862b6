package mw.co.tnm.topup.tnmsmartapp.home.services.mpamba;

// Generated component type of ManageSavedAccountsActivity.
public interface ManageSavedAccountsComponent {

}
