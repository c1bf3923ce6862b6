package mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.receipts

import X5.b_2
import androidx.annotation.Keep

@Keep
data class Receipt(
    @b_2("account")
    val account: String,
    @b_2("account_name")
    val accountName: String,
    @b_2("amount")
    val amount: Int,
    @b_2("created_at")
    val createdAt: String,
    @b_2("date")
    val date: String,
    @b_2("description")
    val description: String,
    @b_2("id")
    val id: Int,
    @b_2("msisdn")
    val msisdn: String,
    @b_2("price")
    val price: String,
    @b_2("token")
    val token: String,
    @b_2("transaction_id")
    val transactionId: String,
    @b_2("updated_at")
    val updatedAt: String,
    @b_2("transaction_fee")
    val transactionFee: String?,
    @b_2("cashout_fee")
    val cashoutFee: String?,
    @b_2("transaction_fee_raw")
    val transactionFeeRaw: Double?,
    @b_2("cashout_fee_raw")
    val cashoutFeeRaw: Double?,
)
