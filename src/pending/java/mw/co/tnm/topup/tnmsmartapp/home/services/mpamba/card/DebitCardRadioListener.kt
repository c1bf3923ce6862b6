package mw.co.tnm.topup.tnmsmartapp.home.services.mpamba.card

import android.view.View
import android.widget.RadioGroup
import mw.co.tnm.topup.tnmsmartapp.R

class DebitCardRadioListener(private val activity: DebitCardActivity) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(view: RadioGroup, id: Int) {
        // Other ids, including -1 when the group is cleared, leave the spinner's visibility
        // unchanged.
        when (id) {
            R.id.cardTypeClassic ->  activity.binding.spinner.visibility = View.VISIBLE
            // GONE also frees the spinner's layout space.
            R.id.cardTypeCustom -> activity.binding.spinner.visibility = View.GONE
            else -> { } //do nothing
        }
    }
}
