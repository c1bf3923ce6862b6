/*
 * Two stateless send-money event constants, distinguishable only by reference since equals is
 * inherited from Object.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.sendmoney;

public final class SendMoneyAction implements SendMoneyEvent {
    public static final SendMoneyAction First = new SendMoneyAction();
    public static final SendMoneyAction Second = new SendMoneyAction();
}
