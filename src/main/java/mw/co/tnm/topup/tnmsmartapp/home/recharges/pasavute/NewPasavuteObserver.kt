/*
 * Handles NewPasavuteActivity's view model results by type. Type 0 loads bands and builds the tag
 * strip, type 1 reports a successful purchase, and any other value shows data as an error message.
 * Each branch stops the swipe refresh and dismisses the loading dialog.
 */
package mw.co.tnm.topup.tnmsmartapp.home.recharges.pasavute

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.google.gson.JsonParser

import mw.co.tnm.topup.tnmsmartapp.data.models.pasavute.Bands

import app.bundles.ui.TagsAdapter

class NewPasavuteObserver(val activity: NewPasavuteActivity, val actionType: Int) : Observer<Any?> {

    override fun onChanged(data: Any?) {
        when (actionType) {
            0 -> {
                activity.binding.swipeRefresh.isRefreshing = false
                activity.loadingDialog?.dismiss()
                // data must be a non-null Bands here, or the cast throws.
                activity.bands = data as Bands
                // The bundle tags are the keys of the bands serialized as a JSON object
                val bandsMap = JsonParser.parseString(Gson().toJson(data)).asJsonObject
                // By default Gson leaves null fields out of the JSON, so only bands that are set
                // become tags. For example, if two fields are non-null, the list holds those two
                // field names.
                val objectKeys = ArrayList(bandsMap.keySet())
                val adapter = TagsAdapter(objectKeys, BundleTagSelected(activity))
                activity.adapter = adapter
                val linearLayoutManager = LinearLayoutManager(activity)
                // Horizontal orientation lays the tags out as a single scrolling row.
                linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
                activity.binding.recyclerView.layoutManager = linearLayoutManager
                activity.binding.recyclerView.adapter = activity.adapter
                // Selects the first tag at the start. An empty key list makes this line throw
                // IndexOutOfBoundsException.
                activity.showBands(objectKeys[0] as String)
            }
            1 -> {
                activity.loadingDialog?.dismiss()
                activity.binding.swipeRefresh.isRefreshing = false
                activity.showSuccessMessage("Bundle has been purchased successfully")
            }
            else -> {
                activity.binding.swipeRefresh.isRefreshing = false
                activity.loadingDialog?.dismiss()
                activity.showMessage(data as String)
            }
        }
    }
}
