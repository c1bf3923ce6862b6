package mw.co.tnm.topup.tnmsmartapp.home.services.rating;

// Generated component type of RateUsActivity.
public interface RateUsComponent {

}
