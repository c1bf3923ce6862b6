package mw.co.tnm.topup.tnmsmartapp.home.balances;

/**
 * Implemented by BalancesComponentHolder, it declares no methods to implement.
 */
public interface BalancesState {

}
