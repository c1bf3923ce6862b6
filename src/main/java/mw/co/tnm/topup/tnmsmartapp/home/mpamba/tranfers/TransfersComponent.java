/*
 * Declares no members; TransferCallback casts TransfersActivity's component to it.
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba.tranfers;

public interface TransfersComponent {
}
