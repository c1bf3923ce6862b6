/*
 * Empty interface; AccountsInjector casts the AddPhoneNumberActivity component to this type.
 */
package mw.co.tnm.topup.tnmsmartapp.home.settings.accounts;

public interface AddPhoneNumberEvents {
}
