package mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills

import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.widget.EditText
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.ReceiptActivity
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.subscriptions.PayDstvActivity

/**
 * The PIN that pays a validated bill (written from PayMerchantActivity's call): shows [message] and
 * [amount], and pays the server's validation (PayDstvActivity.gson) with the PIN through the screen's
 * PayMerchantViewModel. The receipt opens through [resultLauncher]; the screen's errors show the refusals.
 */
class ConfirmPinDialog(
	activity: AppCompatActivity,
	fragmentManager: FragmentManager,
	private val resultLauncher: ActivityResultLauncher<Intent>,
	private val amount: String,
	private val message: String
) : DialogFragment() {
	private val screen = activity
	private val manager = fragmentManager

	fun show() = show(manager, "ConfirmPinDialog")

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		val pin = EditText(screen)
		pin.hint = "PIN"
		pin.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
		return AlertDialog.Builder(screen).setTitle("Pay $amount").setMessage(message).setView(pin)
			.setPositiveButton("Confirm") { _, _ -> pay(pin.text.toString()) }
			.setNegativeButton("Cancel", null).create()
	}

	private fun pay(pin: String) {
		val viewModel = ViewModelProvider(screen)[PayMerchantViewModel::class.java]
		viewModel.pay.observe(screen) { data ->
			ConfirmPayActivity.paymentData = data
			resultLauncher.launch(Intent(screen, ReceiptActivity::class.java))
		}
		viewModel.payMerchant(PayDstvActivity.gson ?: return, pin)
	}
}
