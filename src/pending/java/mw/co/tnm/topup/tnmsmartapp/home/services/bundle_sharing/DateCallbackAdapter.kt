/*
 * Adapts date-picker and swipe-refresh callbacks to the hosting activity. Each callback casts the
 * activity to a different screen, so an instance works only for the callback that matches its
 * host; the other cast throws.
 */
package mw.co.tnm.topup.tnmsmartapp.home.services.bundle_sharing

import datepicker.DateSelectedListener
import mw.co.tnm.topup.tnmsmartapp.BaseActivity
import swiperefresh.SwipeRefreshListener
import java.text.Format
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class DateCallbackAdapter(private val activity: BaseActivity) : DateSelectedListener, SwipeRefreshListener {
    override fun onDateSelected(date: Date) {
        val addBeneficiary = activity as AddBeneficiaryActivity
        val formatter: Format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val givenDateString: String = formatter.format(date.time)
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        // Formatting and then parsing with the same seconds-level pattern drops the milliseconds.
        // The displayed month name follows the default locale.
        val mDate = sdf.parse(givenDateString)
        val cal = Calendar.getInstance()
        cal.time = mDate
        val formattedDate = SimpleDateFormat("dd MMM yyyy HH:mm:ss", Locale.getDefault()).format(mDate)
        addBeneficiary.binding.dateTime.text = formattedDate
        addBeneficiary.ownNumber = formatter.format(date.time)
    }

    override fun onRefresh() {
        (activity as BundleSharingActivity).refresh()
    }
}
