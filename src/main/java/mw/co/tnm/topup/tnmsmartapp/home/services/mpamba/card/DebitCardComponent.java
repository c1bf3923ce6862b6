package mw.co.tnm.topup.tnmsmartapp.home.services.mpamba.card;

// Generated component type of DebitCardActivity.
public interface DebitCardComponent {

}
