/*
 * Handles two kinds of click on the report screen, chosen by the request type given at
 * construction. NO_SELECTION checks the location text and both spinner positions, then sends the
 * report through the view model. Any other value opens a location picker whose result comes back
 * to the activity under its locationRequestCode. The submit path reads the activity's
 * allCategories and typeIds by spinner position, so both lists must already be filled in spinner
 * order.
 */
package mw.co.tnm.topup.tnmsmartapp.home.services.incident

import android.content.Intent
import android.view.View
import com.adevinta.leku.LocationPickerActivity
import mw.co.tnm.topup.tnmsmartapp.R

class IncidentClickListener(
    private val activity: ReportIncidentActivity,
    private val requestType: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(requestType) {
            ReportIncidentActivity.NO_SELECTION -> {
                val address = activity.binding.text.text.toString()
                if (address.isEmpty()) {
                    // An empty location stops the submit here, before the spinners are checked,
                    // and the error shows on the location field.
                    activity.binding.locationLayout.error = "Please enter location"
                } else if (activity.binding.categorySpinner.selectedItemPosition < 0 || activity.binding.problemSpinner.selectedItemPosition < 0) {
                    // Issues not loaded, or a category with no problems: nothing to report yet
                    activity.showValidationMessage("Please select a category and problem")
                } else {
                    // The dialog is shown before the request starts and is not dismissed in this
                    // method.
                    activity.loadingDialog?.show()

                    // selectedItemPosition is -1 when nothing is selected, and -1 or an unfilled
                    // list makes these lookups throw.
                    // The check above turns such a submit away, so neither is -1 here.
                    val category = activity.allCategories[activity.binding.categorySpinner.selectedItemPosition]
                    val problem = activity.typeIds[activity.binding.problemSpinner.selectedItemPosition]
                    // Both stay null unless a location was picked, because only onActivityResult
                    // sets them; a typed address is sent without coordinates.
                    val latitude = activity.latitude
                    val longitude = activity.longitude

                    activity.viewModel.reportIncident(address, category, problem, latitude, longitude)
                }
            } else -> {
            val apiKey = activity.getString(R.string.google_maps_api_key)
            val locationsIntent = Intent(activity, LocationPickerActivity::class.java)

            // Starting map position and search options handed to the picker as intent extras.
            locationsIntent.putExtra("latitude", -15.786111)
            locationsIntent.putExtra("longitude", 35.005833)
            locationsIntent.putExtra("search_zone", "en_MW")
            locationsIntent.putExtra("search_zone_default_locale", true)
            locationsIntent.putExtra("back_pressed_return_ok", true)
            locationsIntent.putExtra("enable_satellite_view", true)
            locationsIntent.putExtra("places_api_key", apiKey)
            locationsIntent.putExtra("enable_google_time_zone", true)
            locationsIntent.putExtra("enable_voice_search", false)
            locationsIntent.putExtra("unnamed_road_visibility", true)
            locationsIntent.putExtra("with_legacy_layout", false)
            locationsIntent.putExtra("enable_satellite_view", true)
            locationsIntent.putExtra("unnamed_road_visibility", true)

            // The picker's result reaches ReportIncidentActivity.onActivityResult, which acts on
            // it only when the request code matches locationRequestCode.
            activity.startActivityForResult(locationsIntent, activity.locationRequestCode)
        } }
    }
}
