package mw.co.tnm.topup.tnmsmartapp.home.mpamba.withdraw

import android.app.Activity
import android.app.AlertDialog
import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContract
import mw.co.tnm.topup.tnmsmartapp.BaseActivity

/** What the cash-out screens observe of a request: loading, its result, or why it failed. */
sealed class Outcome<out T> {
    data class Progress(val isLoading: Boolean) : Outcome<Nothing>()
    data class Success<out T>(val data: T) : Outcome<T>()
    data class Failure(val isNetworkError: Boolean, val errorCode: Int?, val errorBody: String?) : Outcome<Nothing>()
    object Errors : Outcome<Nothing>()
}

/** A cash-out voucher: its number and amount. */
data class OperationResponse(val voucherNumber: String, val amount: String)

/** The answer of a customer look-up: the server's text, else its message. */
data class KycReply(val response: String, val message: String)

/** A refused request: its HTTP status (0 when not known) and the server's message. */
data class MainError(val statusCode: Int, val message: String)

const val REQUEST_CODE = 1
const val CONTACT_PICKER_REQUEST = 2
const val ERROR_NOT_INITIATED = 500
const val ERROR_NOT_INITIATED_501 = 501
const val VOUCHER_NUMBER = "VOUCHER_NUMBER"
const val AMOUNT = "AMOUNT"

/**
 * The PIN flow before a cash-out: the phone's own screen-lock check (its PIN, pattern or
 * password); the result is whether it was passed. A phone with no screen lock has none to pass.
 */
class FlowPinContract : ActivityResultContract<Boolean, Boolean>() {
    override fun createIntent(context: Context, input: Boolean): Intent =
        context.getSystemService(KeyguardManager::class.java).createConfirmDeviceCredentialIntent(null, null)

    override fun getSynchronousResult(context: Context, input: Boolean): SynchronousResult<Boolean>? =
        if (context.getSystemService(KeyguardManager::class.java).isDeviceSecure) null else SynchronousResult(true)

    override fun parseResult(resultCode: Int, intent: Intent?) = resultCode == Activity.RESULT_OK
}

fun Activity.toast(msg: String?) = Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()

fun Activity.showToast(message: String) = toast(message)

/** Asks to go on with [message]: Yes runs [positiveButtonFun], No [negativeButtonFun]. */
fun Activity.confirmationDialogManually(
    message: String, positiveButtonFun: () -> Unit, negativeButtonFun: () -> Unit
): AlertDialog = AlertDialog.Builder(this).setMessage(message)
    .setPositiveButton("Yes") { _, _ -> positiveButtonFun() }
    .setNegativeButton("No") { _, _ -> negativeButtonFun() }
    .show()

/** Shows a failed cash-out's message ("error_message") and closes with it. */
class ErrorActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showMessage(intent.getStringExtra("error_message").orEmpty()) { finish() }
    }
}

/** Shows a cash-out voucher (VOUCHER_NUMBER, AMOUNT) to give at the agent or ATM. */
class AgentVoucherActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showMessage("Voucher", "Voucher number: ${intent.getStringExtra(VOUCHER_NUMBER)}\nAmount: ${intent.getStringExtra(AMOUNT)}")
    }
}
