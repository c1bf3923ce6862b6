/*
 * Handles taps on the picker's location list; the tapped entry is used only when it has both
 * latitude and longitude, and is then passed to the activity's F before n(8) and s() are called.
 */
package app.ui.listeners

import android.view.View
import android.widget.AdapterView

import com.adevinta.leku.LocationPickerActivity

/**
 * LocationItemClickListener is the listener of the list of locations
 */


class LocationItemClickListener(val activity: LocationPickerActivity) : AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {

        val list = activity.locationList
        if (list[position].hasLatitude() && list[position].hasLongitude()) {
            activity.F(list[position])
            activity.n(8)
            activity.s()
        }

    }

}
