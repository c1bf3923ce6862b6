package mw.co.tnm.topup.tnmsmartapp.home.recharges.pasavute;

/**
 * Injector for {@link NewPasavuteActivity}, implemented by its generated component.
 */
public interface NewPasavuteCallbacks {
}
