/*
 * Acts as the row-click callback for the statements list. Invoked with a MiniStatement, it builds
 * a bottom sheet from the statement item layout and fills its text fields. It then wires two copy
 * actions through the activity's copyToClipboard and shows the sheet. Tapping the transaction ID
 * copies only the ID, while the copy button copies a formatted block of every field.
 */
package mw.co.tnm.topup.tnmsmartapp.home.services.mpamba

import com.google.android.material.bottomsheet.BottomSheetDialog
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView
import mw.co.tnm.topup.tnmsmartapp.R
import mw.co.tnm.topup.tnmsmartapp.data.models.statements.MiniStatement

/**
 * Implemented as a function type, so MpambaStatementsActivity can pass it straight to
 * MultiTypeListAdapter as the selection callback.
 */
class OnStatementSelected(private val activity: MpambaStatementsActivity) :
    (MiniStatement) -> Unit {
    override fun invoke(statement: MiniStatement) {
        with(activity) {
            // Inflated without a parent; the bottom sheet becomes its container through
            // setContentView.
            val sheetView = LayoutInflater.from(this).inflate(R.layout.mpamba_statement_item, null, false)
            val statementDialog = BottomSheetDialog(this).apply {
                setContentView(sheetView)
            }

            // Views are found through the dialog after its content is set. Each lookup may return
            // null, so every use below is null-safe, and a missing view just stays empty or
            // unclickable.
            val description = statementDialog.findViewById<TextView>(R.id.description)
            val transId = statementDialog.findViewById<TextView>(R.id.trans_id)
            val charge = statementDialog.findViewById<TextView>(R.id.charge)
            val transDate = statementDialog.findViewById<TextView>(R.id.trans_date)
            val amount = statementDialog.findViewById<TextView>(R.id.amount)
            val btnCopy = statementDialog.findViewById<RelativeLayout>(R.id.btn_copy)

            description?.text = statement.description
            transId?.text = statement.transId
            charge?.text = statement.charge
            transDate?.text = statement.transactionDate
            amount?.text = statement.amount

            transId?.setOnClickListener {
                // The labelled receiver is the activity, which supplies copyToClipboard.
                this@with.copyToClipboard(
                    statement.transId,
                    transId,
                    "Trans ID copied"
                )
            }

            btnCopy?.setOnClickListener {
                // For example, a date "01/02" becomes "**01/02**", then a blank line, then one
                // labelled line for each of description, ID, charge and amount.
                val content = "**${statement.transactionDate}**\n\n" +
                        "*DESCRIPTION:* ${statement.description}\n" +
                        "*TRANSACTION ID:* ${statement.transId}\n" +
                        "*CHARGE:* ${statement.charge}\n" +
                        "*AMOUNT:* ${statement.amount}"
                this@with.copyToClipboard(content, statementDialog, "Transaction details copied")
            }
            // The sheet is shown only after all fields and listeners are set.
            statementDialog.show()
        }
    }
}
