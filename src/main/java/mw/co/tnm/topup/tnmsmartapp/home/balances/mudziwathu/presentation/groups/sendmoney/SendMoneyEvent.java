/*
 * Empty interface giving send-money event values a common type.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.sendmoney;

public interface SendMoneyEvent {
}
