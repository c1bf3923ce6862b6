/*
 * Wraps one tag button from the header layout, exposing it as button for TagsAdapter to label,
 * style and wire.
 */
package app.bundles.ui

import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import mw.co.tnm.topup.tnmsmartapp.databinding.HeaderBinding
import mw.co.tnm.topup.tnmsmartapp.databinding.showOnly

class TagViewHolder(inflate: HeaderBinding) : RecyclerView.ViewHolder(inflate.root) {
    val button: Button = inflate.btnTags
    init { inflate.showOnly(inflate.btnTags) }
}
