/*
 * Declares no members; TransferCallback casts ConfirmWalletActivity's component to it.
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba.tranfers;

public interface ConfirmWalletComponent {
}
