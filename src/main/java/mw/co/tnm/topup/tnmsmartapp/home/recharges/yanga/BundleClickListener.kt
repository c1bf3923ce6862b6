/*
 * Switches the bundles screen between its data and voice lists. openData hands the stored data
 * bundles to the activity and restyles the buttons. openVoice builds the voice list itself, with
 * each row opening the shared purchase sheet, and marks the voice button selected. Both read the
 * activity's bundles field, so they show nothing until a fetch has filled it.
 */
package mw.co.tnm.topup.tnmsmartapp.home.recharges.yanga

import androidx.recyclerview.widget.LinearLayoutManager
import app.bundles.ui.MultiTypeListAdapter
import mw.co.tnm.topup.tnmsmartapp.R
import mw.co.tnm.topup.tnmsmartapp.data.models.yanga.Voice

class BundleClickListener(private val activity: YangaBundlesActivity) {
    fun openData() {
        activity.showDataBundles(activity.bundles?.data)
        activity.applyButtonStyles()
    }

    fun openVoice() {
        val onBundleSelected: (Voice) -> Unit = { bundle ->
            YangaBundlesActivity.showPurchaseDialog(
                activity,
                bundle.bundleCacheId,
                bundle.size,
                bundle.price,
                bundle.name,
                bundle.description,
                bundle.priceHumanized
            )
        }
        // When no bundles are loaded yet, the adapter is null, and assigning it clears the list
        // instead of keeping the old rows.
        val multiTypeListAdapter = activity.bundles?.voice?.let {
            MultiTypeListAdapter(
                it,
                onBundleSelected,
                1
            )
        }
        activity.binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        activity.binding.recyclerView.adapter = multiTypeListAdapter
        activity.binding.dataButton.background = activity.resources.getDrawable(R.drawable.button_deselector)
        activity.binding.dataButton.setTextColor(activity.binding.dataButton.context.resources.getColor(R.color.colorText))
        activity.binding.voiceButton.background = activity.resources.getDrawable(R.drawable.button_selector)
        activity.binding.voiceButton.setTextColor(activity.binding.voiceButton.context.resources.getColor(R.color.colorWhite))
    }
}
