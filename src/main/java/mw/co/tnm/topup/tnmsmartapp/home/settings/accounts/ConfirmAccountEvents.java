/*
 * Empty interface; AccountsInjector casts the ConfirmAccountActivity component to this type.
 */
package mw.co.tnm.topup.tnmsmartapp.home.settings.accounts;

public interface ConfirmAccountEvents {
}
