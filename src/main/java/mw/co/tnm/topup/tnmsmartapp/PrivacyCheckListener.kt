/*
 * Enables the agree button in the primary colour while the box is checked. Otherwise it disables
 * the button and gives it the platform default background.
 */
package mw.co.tnm.topup.tnmsmartapp

import android.widget.Button
import android.widget.CompoundButton

class PrivacyCheckListener(val activity: PrivacyPolicyActivity) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (buttonView.isChecked) {
            (activity.binding.button as Button).isEnabled = true
            val color = activity.resources.getColor(R.color.colorPrimary)
            (activity.binding.button as Button).setBackgroundColor(color)
        } else {
            (activity.binding.button as Button).isEnabled = false
            (activity.binding.button as Button).setBackgroundResource(android.R.drawable.btn_default)
        }
    }
}
