/*
 * Lookup table from a MerchantScreens ordinal to a small case number, so that a switch can branch
 * on a screen using a plain int.
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.merchant;

public abstract class MerchantScreensSwitchMap {
    public static final int[] $SwitchMap$mw$co$tnm$topup$tnmsmartapp$home$mpamba$bills$merchant$MerchantScreens;

    static {
        // The array is sized from values(), so every ordinal has a slot. For example, GET_MERCHANT
        // maps to 1 and PAY_MERCHANT maps to 2. Any constant not set here stays 0.
        int[] ordinals = new int[MerchantScreens.values().length];
        ordinals[MerchantScreens.GET_MERCHANT.ordinal()] = 1;
        ordinals[MerchantScreens.PAY_MERCHANT.ordinal()] = 2;
        $SwitchMap$mw$co$tnm$topup$tnmsmartapp$home$mpamba$bills$merchant$MerchantScreens = ordinals;
    }
}
