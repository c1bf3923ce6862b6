/*
 * Empty interface giving group-deposit event values a common type.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.groupdeposit;

public interface GroupDepositEvent {
}
