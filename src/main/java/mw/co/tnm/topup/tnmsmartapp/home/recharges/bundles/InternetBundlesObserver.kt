/*
 * Routes each emission to the internet bundles activity, and the constructor's kind fixes which
 * branch runs and what type the value is cast to. The bundles branch stores the data on the
 * activity and builds a horizontal tag strip whose clicks update the activity's selected tag. It
 * then shows the first tag's sub-categories. The other branches only dismiss the loading dialog
 * and show a message.
 */
package mw.co.tnm.topup.tnmsmartapp.home.recharges.bundles

import android.app.Activity.RESULT_CANCELED
import app.bundles.ui.TagsAdapter
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import mw.co.tnm.topup.tnmsmartapp.MessageCallback
import mw.co.tnm.topup.tnmsmartapp.data.models.bundles.Bundles

/**
 * Observes the internet bundles screen: [kind] 0 shows the loaded bundles,
 * 1 an error message with a callback, any other value a plain message.
 */
class InternetBundlesObserver(
    private val activity: InternetBundlesActivity,
    private val kind: Int,
) : Observer<Any> {
    /**
     * A value of the wrong type for this kind fails its cast with ClassCastException, so each
     * instance must observe a source that emits the matching type.
     */
    override fun onChanged(value: Any) {
        when (kind) {
            0 -> {
                val bundles = value as Bundles
                with(activity) {
                    loadingDialog?.dismiss()
                    binding.refreshLayout.isRefreshing = false
                    this.bundles = bundles
                    val tagsList = bundles.tags
                    // The click position arrives untyped and is cast to Int. The adapter's
                    // highlight and selectedTag are set before the sub-categories are redrawn for
                    // that index.
                    tagsView = TagsAdapter(tagsList) { position ->
                        val tag = tagsList[position as Int]
                        tagsView!!.selectedPosition = position

                        selectedTag = tag.name
                        showSubCategories(position)
                    }
                    val layoutManager = LinearLayoutManager(this)
                    layoutManager.apply {
                        orientation = LinearLayoutManager.HORIZONTAL
                    }

                    binding.recyclerView.layoutManager = layoutManager
                    binding.recyclerView.adapter = tagsView
                    // On first load, index 0's sub-categories are shown before any tag is clicked.
                    showSubCategories(0)
                }
            }
            1 -> {
                val message = value as String
                with(activity) {
                    loadingDialog?.dismiss()
                    showMessage(
                        message,
                        (object : MessageCallback {
                            override fun onPositiveClick() {
                                super.onPositiveClick()
                                // Confirming the error closes this screen and reports a cancelled
                                // result to its caller.
                                setResult(RESULT_CANCELED)
                                finish()
                            }
                        })::onPositiveClick,
                    )
                }
            }
            else -> {
                val message = value as String
                with(activity) {
                    loadingDialog?.dismiss()
                    showMessage(message)
                }
            }
        }
    }
}
