/*
 * Handles emissions for the SMS bundles screen with the same three branches as the internet
 * observer, chosen once by kind. Loaded bundles replace the activity's data, rebuild a horizontal
 * tag list and show index 0's sub-categories. The message branches dismiss the loading dialog and
 * show the text.
 */
package mw.co.tnm.topup.tnmsmartapp.home.recharges.bundles

import app.bundles.ui.TagsAdapter
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import mw.co.tnm.topup.tnmsmartapp.MessageCallback
import mw.co.tnm.topup.tnmsmartapp.data.models.bundles.Bundles

/**
 * Observes the SMS bundles screen: [kind] 0 shows the loaded bundles,
 * 1 an error message with a callback, any other value a plain message.
 */
class SmsBundlesObserver(
    private val activity: SmsBundlesActivity,
    private val kind: Int,
) : Observer<Any> {
    /**
     * Each value is cast to Bundles or String according to kind, so a mismatched source throws
     * ClassCastException.
     */
    override fun onChanged(value: Any) {
        when (kind) {
            0 -> {
                val bundles = value as Bundles
                with(activity) {
                    binding.swipeRefresh.isRefreshing = false
                    loadingDialog?.dismiss()
                    this.bundles = bundles
                    val tags = bundles.tags
                    // The adapter is stored on the activity because the click lambda reads it back
                    // through tagAdapter!! to mark the chosen position. The lambda then sets
                    // selectedTag and redraws the sub-categories.
                    tagAdapter =
                        TagsAdapter(tags) { position ->
                            val tag = tags[position as Int]
                            tagAdapter!!.selectedPosition = position
                            selectedTag = tag.name
                            showSubCategories(position)
                        }

                    val layoutManager =
                        LinearLayoutManager(this).apply {
                            orientation = LinearLayoutManager.HORIZONTAL
                        }
                    binding.recyclerView.layoutManager = layoutManager
                    binding.recyclerView.adapter = tagAdapter
                    showSubCategories(0)
                }
            }
            1 -> {
                val message = value as String
                with(activity) {
                    loadingDialog?.dismiss()
                    // Unlike the internet screen, the confirm action here is only the
                    // onPositiveClick of an empty MessageCallback, with no setResult or finish
                    // call.
                    showMessage(message, (object : MessageCallback {})::onPositiveClick)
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
