/*
 * Marker type with no members; MerchantOptionItem's constants are values of it.
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.merchant;

public interface MerchantOption {
}
