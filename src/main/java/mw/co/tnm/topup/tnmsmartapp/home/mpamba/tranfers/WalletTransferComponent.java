/*
 * Declares no members; TransferCallback casts WalletTransferActivity's component to it.
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba.tranfers;

public interface WalletTransferComponent {
}
