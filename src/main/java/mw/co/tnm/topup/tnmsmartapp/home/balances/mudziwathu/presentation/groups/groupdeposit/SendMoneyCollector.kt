/*
 * Submits a deposit to a group for each string emitted into it, using the groupCode and amount
 * fixed at construction. On success it copies the returned receipt into
 * ConfirmPayActivity.paymentData and then calls onSuccess; ApiError and Unauthorized both put
 * their message into errorMessage. Loading is set before the call and cleared after any of the
 * three outcomes.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.groupdeposit

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.Data
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiError
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiSuccess
import mw.co.tnm.topup.tnmsmartapp.helpers.Unauthorized
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.ConfirmPayActivity

class SendMoneyCollector(
    private val viewModel: GroupDepositViewModel,
    private val groupCode: String,
    private val amount: String,
    private val onSuccess: () -> Unit
) : FlowCollector<String> {

    override suspend fun emit(value: String) {

        viewModel.setLoading(true)

        // The emitted string is passed first, followed by the groupCode and amount captured at
        // construction.
        when(val response = viewModel.mudziwathuRepository.sendMoneyToGroup(value, groupCode, amount)){

            is ApiSuccess -> {

                val receipt = response.data.data

                // paymentData is a static field on ConfirmPayActivity, and it is assigned before
                // onSuccess runs, so whatever onSuccess starts can already read it. The fields map
                // one to one, with cashOutFee and cashOutFeeRaw renamed to cashoutFee and
                // cashoutFeeRaw.
                ConfirmPayActivity.paymentData = Data(
                    account = receipt.account,
                    amount = receipt.amount,
                    cashoutFee = receipt.cashOutFee,
                    cashoutFeeRaw = receipt.cashOutFeeRaw,
                    date = receipt.date,
                    description = receipt.description,
                    destinationAccount = receipt.destinationAccount,
                    destinationAccountName = receipt.destinationAccountName,
                    msisdn = receipt.msisdn,
                    price = receipt.price,
                    sourceAccount = receipt.sourceAccount,
                    sourceAccountName = receipt.sourceAccountName,
                    token = receipt.token,
                    transactionFee = receipt.transactionFee,
                    transactionFeeRaw = receipt.transactionFeeRaw,
                    transactionId = receipt.transactionId
                )

                onSuccess.invoke()

            }

            is ApiError -> {

                // Only errorMessage changes here; the previously stored receipt and payment data
                // stay as they were.
                viewModel.uiState.update { it.copy(
                    errorMessage = response.message
                ) }

            }

            is Unauthorized -> {

                viewModel.uiState.update { it.copy(
                    errorMessage = response.message
                ) }

            }

        }

        viewModel.setLoading(false)

    }



}
