package mw.co.tnm.topup.tnmsmartapp.data.models.statements

import X5.b_2

import androidx.annotation.Keep

/**
 * Amount, charge and both dates stay strings, so any arithmetic or date ordering needs explicit
 * parsing first.
 */
@Keep
data class MiniStatement(
    @b_2("amount")
    val amount: String,
    @b_2("charge")
    val charge: String,
    @b_2("description")
    val description: String,
    @b_2("transaction_date")
    val transactionDate: String,
    @b_2("transaction_date_raw")
    val transactionDateRaw: String,
    @b_2("transaction_type")
    val transactionType: String,
    @b_2("trans_id")
    val transId: String
)
