package mw.co.tnm.topup.tnmsmartapp.home.balances;

/**
 * BalancesFragmentBase casts generatedComponent() to this; with no methods declared, injection
 * makes no calls.
 */
public interface BalancesFragmentComponent {


}
