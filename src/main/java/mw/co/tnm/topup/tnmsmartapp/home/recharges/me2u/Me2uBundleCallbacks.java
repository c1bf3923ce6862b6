package mw.co.tnm.topup.tnmsmartapp.home.recharges.me2u;

/**
 * Injector for {@link BundleMe2UActivity}, implemented by its generated component.
 */
public interface Me2uBundleCallbacks {
}
