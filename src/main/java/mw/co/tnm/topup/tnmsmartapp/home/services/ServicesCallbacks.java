package mw.co.tnm.topup.tnmsmartapp.home.services;

/**
 * Injector for {@link ServicesFragment}, implemented by its generated component.
 */
public interface ServicesCallbacks {
}
