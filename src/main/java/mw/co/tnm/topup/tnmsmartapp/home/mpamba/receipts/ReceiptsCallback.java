/*
 * Declares no members; a class implementing it takes on no methods.
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba.receipts;

public interface ReceiptsCallback {
}
