/*
 * Declares no members; TransferCallback casts TransferToMerchantActivity's component to it.
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba.tranfers;

public interface TransferToMerchantComponent {
}
