package mw.co.tnm.topup.tnmsmartapp.home.balances;

/**
 * ActivityInjectionCallback casts to this for screen index 0; it declares no methods.
 */
public interface BundleCategoryActivityComponent {
}
