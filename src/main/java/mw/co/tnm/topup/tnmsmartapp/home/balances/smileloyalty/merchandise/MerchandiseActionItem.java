/*
 * Three shared instances of a stateless MerchandiseOption. The class has no fields and does not
 * override equals, so only reference identity tells them apart.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.smileloyalty.merchandise;

public final class MerchandiseActionItem implements MerchandiseOption {
    public static final MerchandiseActionItem merchandiseOptionFirst = new MerchandiseActionItem();
    public static final MerchandiseActionItem merchandiseOptionSecond = new MerchandiseActionItem();
    public static final MerchandiseActionItem merchandiseOptionThird = new MerchandiseActionItem();
}
