/*
 * Handles emissions for the voice bundles screen, and kind picks one of three branches. Loaded
 * bundles are stored on the activity, and a horizontal tag list is attached whose clicks drive
 * bundlesView. The error branch and the plain-message branch dismiss the loading dialog and show
 * the text.
 */
package mw.co.tnm.topup.tnmsmartapp.home.recharges.bundles

import app.bundles.ui.TagsAdapter
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import mw.co.tnm.topup.tnmsmartapp.MessageCallback
import mw.co.tnm.topup.tnmsmartapp.data.models.bundles.Bundles

/**
 * Observes the voice bundles screen: [kind] 0 shows the loaded bundles,
 * 1 an error message with a callback, any other value a plain message.
 */
class VoiceBundlesObserver(
    private val activity: VoiceBundlesActivity,
    private val kind: Int,
) : Observer<Any> {
    /**
     * The value is cast to Bundles or String by kind, and a mismatch throws ClassCastException.
     */
    override fun onChanged(value: Any) {
        when (kind) {
            0 -> {
                val bundles = value as Bundles
                with(activity) {
                    binding.refreshLayout.isRefreshing = false
                    loadingDialog?.dismiss()
                    this.bundles = bundles
                    val tags = bundles.tags
                    // The click handler marks the highlighted position and selected tag name, then
                    // calls bundlesView with the same index. The bundlesView(0) call below shows
                    // the first tag before any click.
                    pendingHolder = TagsAdapter(tags) { position ->
                        val tag = tags[position as Int]
                        pendingHolder!!.selectedPosition = position
                        selectedTag = tag.name

                        bundlesView(position)
                    }

                    val layoutManager = LinearLayoutManager(this)
                    layoutManager.orientation = LinearLayoutManager.HORIZONTAL

                    binding.recyclerView.layoutManager = layoutManager
                    binding.recyclerView.adapter = pendingHolder
                    bundlesView(0)
                }
            }
            1 -> {
                val message = value as String
                with(activity) {
                    loadingDialog?.dismiss()
                    // The confirm action is an empty MessageCallback's own onPositiveClick, with
                    // no extra steps.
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
