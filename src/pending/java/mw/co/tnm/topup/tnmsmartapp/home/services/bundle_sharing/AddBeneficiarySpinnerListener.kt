/*
 * Reacts to selections on the add-beneficiary screen's spinners, each handled by its own mode. It
 * enables the amount field, sets the expiry, or reshapes the unit choices. All effects are writes
 * to the activity's binding views and its expiryDate field. When the type branch receives code 1,
 * it sets the unit spinner's adapter, and the mode 0 branch then checks that spinner's selections.
 */
package mw.co.tnm.topup.tnmsmartapp.home.services.bundle_sharing

import android.graphics.Color
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import com.google.android.gms.internal.measurement.K1_2
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import mw.co.tnm.topup.tnmsmartapp.R
import picker.DateTimePickerBuilder

// mode 0 handles the unit spinner, mode 1 the expiry spinner, any other value the bundle type spinner
class AddBeneficiarySpinnerListener(val activity: AddBeneficiaryActivity, val mode: Int) : AdapterView.OnItemSelectedListener {
    override fun onNothingSelected(parent: AdapterView<*>?) {
        // Only the unit spinner mode reacts when nothing is selected, and it re-enables the amount
        // field.
        if (mode == 0)
            activity.binding.amountInput.isEnabled = true
    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        if (mode == 0) {
            // The amount input is disabled while "Unlimited" is chosen, and any other unit
            // re-enables it.
            if (K1_2.A(activity.binding.unitSpinner, "Unlimited")) {
                activity.binding.amountInput.isEnabled = false
            } else {
                activity.binding.amountInput.isEnabled = true
            }
        } else if (mode == 1) {
            if (K1_2.A(activity.binding.expirySpinner, "Unlimited")) {
                // "Unlimited" sets both the displayed text and the stored expiryDate to empty
                // strings.
                activity.binding.expiryText.text = ""
                activity.expiryDate = ""
            } else if (K1_2.A(activity.binding.expirySpinner, "Choose Date and Time")) {
                // The picker is modal and reports its choice through DateCallbackAdapter, which
                // receives the activity. Nothing is stored in this branch itself.
                val picker = DateTimePickerBuilder(activity)
                picker.mainColor = Color.parseColor("#44AD48")
                picker.displayListener = { }
                picker.title = "Choose Date and Time"
                picker.modal = true
                picker.listener = DateCallbackAdapter(activity)
                picker.display()
            } else {
                // For a preset choice, the computed value is stored as it is. It is then parsed
                // with the yyyy-MM-dd HH:mm:ss pattern and displayed as dd MMM yyyy HH:mm:ss.
                // computeExpiryDate must return text in that pattern, or parse throws.
                activity.expiryDate = AddBeneficiaryActivity.computeExpiryDate(activity)
                val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                val parsed = formatter.parse(AddBeneficiaryActivity.computeExpiryDate(activity))
                val calendar = Calendar.getInstance()
                calendar.time = parsed
                val newFormat = SimpleDateFormat("dd MMM yyyy HH:mm:ss", Locale.getDefault())
                val formattedDate = newFormat.format(parsed)
                activity.binding.expiryText.text = formattedDate
                return
            }
        } else {
            // bundleTypes maps the spinner position to a type code, and that code, not the
            // position, picks the branch. A code outside 0 to 3 changes nothing.
            val selectedItemViewType = activity.bundleTypes[activity.binding.typeSpinner.selectedItemPosition]
            when (selectedItemViewType) {
                2 -> {
                    // Code 2 changes the amount hint to Minutes and offers Min, Hrs and Unlimited
                    // as units.
                    activity.binding.amountLayout.hint = "Minutes"
                    AddBeneficiaryActivity.populateSpinner(activity, arrayListOf("Min", "Hrs", "Unlimited"))

                }
                3 -> {
                    activity.binding.amountLayout.hint = "Amount"
                    AddBeneficiaryActivity.populateSpinner(activity, arrayListOf("Amount", "Unlimited"))
                }
                1 -> {
                    // Code 1 shows the unit row and fills it from the units string array. Code 0
                    // hides the row but leaves its adapter unchanged.
                    activity.binding.unitLayout.visibility = View.VISIBLE
                    val options = activity.resources.getStringArray(R.array.units)
                    val unitsAdapter = ArrayAdapter(activity, android.R.layout.simple_spinner_item, options)
                    unitsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                    activity.binding.unitSpinner.adapter = unitsAdapter
                }
                0 -> {
                    activity.binding.unitLayout.visibility = View.GONE
                }
            }
        }
    }
    private fun clearSpinnerSelection(parent: AdapterView<*>?) {
    }

    private fun resetSpinnerSelection(parent: AdapterView<*>?) {
    }
}
