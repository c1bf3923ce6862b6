/*
 * Seven shared instances of a stateless MerchantOption. The class has no fields and no equals
 * override, and its implicit public constructor allows more instances. Code that compares options
 * must therefore use these constants, since a new instance never equals any of them.
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.merchant;

public final class MerchantOptionItem implements MerchantOption {
    public static final MerchantOptionItem merchantOptionOne = new MerchantOptionItem();
    public static final MerchantOptionItem merchantOptionTwo = new MerchantOptionItem();
    public static final MerchantOptionItem merchantOptionThree = new MerchantOptionItem();
    public static final MerchantOptionItem merchantOptionFour = new MerchantOptionItem();
    public static final MerchantOptionItem merchantOptionFive = new MerchantOptionItem();
    public static final MerchantOptionItem merchantOptionSix = new MerchantOptionItem();
    public static final MerchantOptionItem merchantOptionSeven = new MerchantOptionItem();
}
