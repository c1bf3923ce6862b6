/*
 * Declares no members; TransferCallback casts ConfirmTransferActivity's component to it.
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba.tranfers;

public interface ConfirmTransferComponent {
}
