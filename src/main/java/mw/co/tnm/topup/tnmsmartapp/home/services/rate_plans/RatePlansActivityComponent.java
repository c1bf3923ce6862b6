package mw.co.tnm.topup.tnmsmartapp.home.services.rate_plans;

// Generated component type of RatePlansActivity.
public interface RatePlansActivityComponent {

}
