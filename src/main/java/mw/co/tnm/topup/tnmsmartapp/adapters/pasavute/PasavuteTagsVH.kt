/*
 * Holds a header row. Its btnTags view is passed to showOnly and exposed as button, and this
 * holder sets no click handler on it.
 */
package mw.co.tnm.topup.tnmsmartapp.adapters.pasavute

import androidx.recyclerview.widget.RecyclerView
import mw.co.tnm.topup.tnmsmartapp.databinding.HeaderBinding
import mw.co.tnm.topup.tnmsmartapp.databinding.showOnly

class PasavuteTagsVH(binding: HeaderBinding): RecyclerView.ViewHolder(binding.root) {
    val button = binding.btnTags
    init { binding.showOnly(binding.btnTags) }
}
