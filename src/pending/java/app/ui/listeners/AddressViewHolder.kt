/*
 * Binds a TextView as a RecyclerView row that handles its own taps: it looks up the tapped entry
 * in the activity's locationList and, only when that entry has both latitude and longitude, hands
 * it to the activity before calling n(8), s() and y() in turn.
 */
package app.ui.listeners

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.adevinta.leku.LocationPickerActivity

class AddressViewHolder(val v: TextView, val listener: androidx.room.i_2) : RecyclerView.ViewHolder(v), View.OnClickListener {

    init {
        v.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // The position is read at click time. Unlike LocationItemClickListener, this path also
        // calls y().
        val position = adapterPosition
        // NO_POSITION means the row is no longer bound to an adapter item (for example, while it
        // is being removed), so returning here keeps locationList from being indexed with -1.
        if (position == RecyclerView.NO_POSITION) return
        val activity = listener.b as LocationPickerActivity
        // An entry missing either coordinate is ignored, and none of the activity calls run.
        if (activity.locationList[position].hasLatitude()) {
            val list = activity.locationList
            if (list[position].hasLongitude()) {
                activity.F(list[position])
                activity.n(8)
                activity.s()
                activity.y()
            }
        }
    }
}
