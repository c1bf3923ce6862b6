package mw.co.tnm.topup.tnmsmartapp.home.recharges.pasavute;

/**
 * Injector for {@link PasavuteLoansActivity}, implemented by its generated component.
 */
public interface PasavuteLoansCallbacks {
}
