package mw.co.tnm.topup.tnmsmartapp.home.recharges.pasavute;

/**
 * Injector for {@link DataTabFragment}, implemented by its generated component.
 */
public interface PasavuteFragmentCallbacksAlt {
}
