package mw.co.tnm.topup.tnmsmartapp.home.recharges.me2u;

/**
 * Injector for {@link ConfirmBundleMe2uActivity}, implemented by its generated component.
 */
public interface ConfirmBundleMe2uCallbacks {
}
