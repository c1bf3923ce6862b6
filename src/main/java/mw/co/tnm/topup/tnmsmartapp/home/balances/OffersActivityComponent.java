package mw.co.tnm.topup.tnmsmartapp.home.balances;

/**
 * ActivityInjectionCallback casts to this for screen index 1; it declares no methods.
 */
public interface OffersActivityComponent {

}
