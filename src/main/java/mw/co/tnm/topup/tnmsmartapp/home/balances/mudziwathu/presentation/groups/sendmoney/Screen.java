/*
 * Enum of two screens, where ordinal 0 is SEND_MONEY_DETAILS and ordinal 1 is CONFIRM.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.sendmoney;

public enum Screen {
    SEND_MONEY_DETAILS,
    CONFIRM
}
