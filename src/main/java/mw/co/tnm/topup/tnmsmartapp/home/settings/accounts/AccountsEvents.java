/*
 * Empty interface; AccountsInjector casts the AccountsActivity component to this type.
 */
package mw.co.tnm.topup.tnmsmartapp.home.settings.accounts;

public interface AccountsEvents {
}
