package mw.co.tnm.topup.tnmsmartapp.home.services.mpamba;

// Generated component type of MpambaStatementsActivity.
public interface MpambaStatementsComponent {

}
