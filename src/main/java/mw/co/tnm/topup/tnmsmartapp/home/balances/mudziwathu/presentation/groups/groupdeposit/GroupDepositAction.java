/*
 * Two shared event constants, First and Second, that differ only in object identity because the
 * class holds no state.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.groupdeposit;

public final class GroupDepositAction implements GroupDepositEvent {
    public static final GroupDepositAction First = new GroupDepositAction();
    public static final GroupDepositAction Second = new GroupDepositAction();
}
