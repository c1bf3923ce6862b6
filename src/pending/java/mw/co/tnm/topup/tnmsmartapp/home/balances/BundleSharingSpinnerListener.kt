/*
 * Reacts to a selection in the binding.g spinner on the bundle-sharing screen by setting the
 * activity's selectedNumber and the text of binding.j. Depending on the K1_2.A checks, it clears
 * both, opens a bottom-sheet DateTimePickerBuilder, or stores the computeExpiryDate value and
 * shows it reformatted.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances

import android.graphics.Color
import android.view.View
import android.widget.AdapterView
import android.widget.Spinner
import android.widget.TextView
import androidx.compose.ui.graphics.colorspace.d_2
import androidx.media3.exoplayer.u_2
import com.google.android.gms.internal.measurement.K1_2
import picker.DateTimePickerBuilder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class BundleSharingSpinnerListener(private val activity: SingleBundleSharingActivity): AdapterView.OnItemSelectedListener {

    override fun onItemSelected(p0: AdapterView<*>?, p1: View?, p2: Int, p3: Long) {
        val binding = activity.binding
        if (K1_2.A(binding.g as Spinner, "Unlimited")) {
            activity.selectedNumber = ""
            (binding.j as TextView).text = ""
        } else if (K1_2.A(binding.g as Spinner, "Choose Date and Time")) {
            val picker = DateTimePickerBuilder(activity)
            picker.mainColor = Color.parseColor("#44AD48")
            picker.displayListener = d_2(15)
            picker.title = "Choose Date and Time"
            picker.bottomSheet = true
            picker.listener = u_2(11, activity)
            picker.display()

        } else {
            // computeExpiryDate is called twice, and its result must fit the yyyy-MM-dd HH:mm:ss
            // pattern, or parse throws ParseException. The parsed value is then shown with the dd
            // MMM yyyy HH:mm:ss pattern, so the month appears as a locale-dependent abbreviation.
            activity.selectedNumber = SingleBundleSharingActivity.computeExpiryDate(activity)
            val expiry = SingleBundleSharingActivity.computeExpiryDate(activity)
            val date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(expiry)
            val calendar = Calendar.getInstance()
            calendar.time = date
            (binding.j as TextView).text = SimpleDateFormat("dd MMM yyyy HH:mm:ss", Locale.getDefault()).format(date)
        }

    }

    override fun onNothingSelected(p0: AdapterView<*>?) {  }
}
