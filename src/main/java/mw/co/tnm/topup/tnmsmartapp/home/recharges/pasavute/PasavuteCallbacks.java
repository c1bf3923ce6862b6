package mw.co.tnm.topup.tnmsmartapp.home.recharges.pasavute;

/**
 * Injector for {@link PasavuteActivity}, implemented by its generated component.
 */
public interface PasavuteCallbacks {
}
