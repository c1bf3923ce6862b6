package mw.co.tnm.topup.tnmsmartapp.home.recharges.pasavute;

/**
 * Injector for {@link AirtimeTabFragment}, implemented by its generated component.
 */
public interface PasavuteFragmentCallbacks {
}
