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
 * The fragment manager recreates it (rotation, restore) with the no-argument constructor: that copy has no
 * screen or launcher to pay through, so it closes (after a rotation the screen's kept validation shows a new one).
 */
class ConfirmPinDialog() : DialogFragment() {
	private lateinit var screen: AppCompatActivity
	private lateinit var manager: FragmentManager
	private lateinit var resultLauncher: ActivityResultLauncher<Intent>
	private var amount = ""
	private var message = ""

	constructor(
		activity: AppCompatActivity,
		fragmentManager: FragmentManager,
		resultLauncher: ActivityResultLauncher<Intent>,
		amount: String,
		message: String
	) : this() {
		screen = activity
		manager = fragmentManager
		this.resultLauncher = resultLauncher
		this.amount = amount
		this.message = message
	}

	fun show() = show(manager, "ConfirmPinDialog")

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		if (!::screen.isInitialized) {
			showsDialog = false
			dismiss()
		}
	}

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
