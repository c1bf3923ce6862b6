package mw.co.tnm.topup.tnmsmartapp.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.textfield.TextInputLayout
import mw.co.tnm.topup.tnmsmartapp.R

// ViewBindings of the bundle sharing screens, written by hand: the views their code reads.

/** activity_bundle_sharing: the beneficiaries list; addButton is the fab (the observer's name for it). */
class ActivityBundleSharingBinding private constructor(private val rootView: View) : ViewBinding {
	override fun getRoot(): View = rootView
	val toolbar: ToolbarBinding = ToolbarBinding.bind(rootView.findViewById(R.id.toolbar))
	val fab: FloatingActionButton = rootView.findViewById(R.id.fab)
	val addButton: FloatingActionButton = fab
	val titleText: TextView = rootView.findViewById(R.id.titleText)
	val emptyText: TextView = rootView.findViewById(R.id.emptyText)
	val recyclerView: RecyclerView = rootView.findViewById(R.id.recyclerView)
	val swipeRefresh: SwipeRefreshLayout = rootView.findViewById(R.id.swipeRefresh)

	companion object {
		@JvmStatic
		fun inflate(inflater: LayoutInflater) = ActivityBundleSharingBinding(inflater.inflate(R.layout.activity_bundle_sharing, null, false))
	}
}

/** activity_add_beneficiary: number, bundle, unit, amount and expiry of a new beneficiary. */
class ActivityAddBeneficiaryBinding private constructor(private val rootView: View) : ViewBinding {
	override fun getRoot(): View = rootView
	val toolbarInclude: ToolbarBinding = ToolbarBinding.bind(rootView.findViewById(R.id.toolbarInclude))
	val phoneLayout: TextInputLayout = rootView.findViewById(R.id.phoneLayout)
	val phoneInput: EditText = rootView.findViewById(R.id.phoneInput)
	val contactsButton: View = rootView.findViewById(R.id.contactsButton)
	val listLabel: TextView = rootView.findViewById(R.id.listLabel)
	val bundleSpinner: Spinner = rootView.findViewById(R.id.bundleSpinner)
	val unitContainer: View = rootView.findViewById(R.id.unitContainer)
	val unitSpinner: Spinner = rootView.findViewById(R.id.unitSpinner)
	val amountLayout: TextInputLayout = rootView.findViewById(R.id.amountLayout)
	val amountInput: EditText = rootView.findViewById(R.id.amountInput)
	val expirySpinner: Spinner = rootView.findViewById(R.id.expirySpinner)
	val composeView: ComposeView = rootView.findViewById(R.id.composeView)

	companion object {
		@JvmStatic
		fun inflate(inflater: LayoutInflater) = ActivityAddBeneficiaryBinding(inflater.inflate(R.layout.activity_add_beneficiary, null, false))
	}
}

/** confirm_beneficiary: the code sent to the beneficiary, its timer and the verify button. */
class ConfirmBeneficiaryBinding private constructor(private val rootView: View) : ViewBinding {
	override fun getRoot(): View = rootView
	val toolbar: ToolbarBinding = ToolbarBinding.bind(rootView.findViewById(R.id.toolbar))
	val phoneNumber: TextView = rootView.findViewById(R.id.phoneNumber)
	val otpInput: EditText = rootView.findViewById(R.id.otpInput)
	val otpStatus: TextView = rootView.findViewById(R.id.otpStatus)
	val countdownTimer: TextView = rootView.findViewById(R.id.countdownTimer)
	val verifyButton: Button = rootView.findViewById(R.id.verifyButton)

	companion object {
		@JvmStatic
		fun inflate(inflater: LayoutInflater) = ConfirmBeneficiaryBinding(inflater.inflate(R.layout.confirm_beneficiary, null, false))
	}
}
