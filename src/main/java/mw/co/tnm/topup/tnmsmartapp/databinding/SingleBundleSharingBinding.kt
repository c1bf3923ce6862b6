package mw.co.tnm.topup.tnmsmartapp.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.google.android.material.textfield.TextInputLayout
import mw.co.tnm.topup.tnmsmartapp.R

/** activity_single_bundle_sharing, written by hand: the views SingleBundleSharingActivity reads. */
class ActivitySingleBundleSharingBinding private constructor(private val rootView: View) : ViewBinding {
	override fun getRoot(): View = rootView
	val toolbar: ToolbarBinding = ToolbarBinding.bind(rootView.findViewById(R.id.toolbar))
	val txtBundleName: TextView = rootView.findViewById(R.id.txtBundleName)
	val spinnerUnit: Spinner = rootView.findViewById(R.id.spinnerUnit)
	val amountInputLayout: TextInputLayout = rootView.findViewById(R.id.amountInputLayout)
	val edtAmount: EditText = rootView.findViewById(R.id.edtAmount)
	val edtPhoneNumber: EditText = rootView.findViewById(R.id.edtPhoneNumber)
	val imgContacts: ImageView = rootView.findViewById(R.id.imgContacts)
	val spinnerValidity: Spinner = rootView.findViewById(R.id.spinnerValidity)
	val btnShare: Button = rootView.findViewById(R.id.btnShare)

	companion object {
		@JvmStatic
		fun inflate(inflater: LayoutInflater) = ActivitySingleBundleSharingBinding(inflater.inflate(R.layout.activity_single_bundle_sharing, null, false))
	}
}
