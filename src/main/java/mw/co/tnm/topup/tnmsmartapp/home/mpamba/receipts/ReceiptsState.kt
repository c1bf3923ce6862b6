/*
 * Immutable snapshot of the receipts screen: its items, messages and loading flag.
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba.receipts

data class ReceiptsState(
    val receiptsList: List<Any>,
    val message: String,
    val errorMessage: String,
    val isLoading: Boolean
)
