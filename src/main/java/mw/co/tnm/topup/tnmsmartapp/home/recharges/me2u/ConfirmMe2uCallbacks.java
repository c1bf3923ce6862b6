package mw.co.tnm.topup.tnmsmartapp.home.recharges.me2u;

/**
 * Injector for {@link ConfirmMe2uActivity}, implemented by its generated component.
 */
public interface ConfirmMe2uCallbacks {
}
