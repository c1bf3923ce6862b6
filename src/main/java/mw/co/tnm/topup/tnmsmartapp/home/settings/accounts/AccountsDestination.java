/*
 * Empty interface; AccountsInjector casts the AddAssAccountActivity component to this type.
 */
package mw.co.tnm.topup.tnmsmartapp.home.settings.accounts;

public interface AccountsDestination {
}
