package mw.co.tnm.topup.tnmsmartapp.home.balances;

/**
 * ActivityInjectionCallback casts to this for any index other than 0 and 1.
 */
public interface SingleBundleSharingActivityComponent {
}
