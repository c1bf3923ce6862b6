/*
 * Three shared instances of a stateless MemberOption. The class has no fields and does not
 * override equals, so only reference identity tells them apart.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.members;

public final class MemberOptionItem implements MemberOption {
    public static final MemberOptionItem memberOptionFirst = new MemberOptionItem();
    public static final MemberOptionItem memberOptionSecond = new MemberOptionItem();
    public static final MemberOptionItem memberOptionThird = new MemberOptionItem();
}
