/*
 * Marker type with no members; MerchandiseActionItem's constants are values of it.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.smileloyalty.merchandise;

public interface MerchandiseOption {
}
