/*
 * RecyclerView row over the shared BrineLor item layout that keeps only dataContainer visible and
 * sends taps on statusIcon to onDownloadSelected through a ViewClickListener.
 */
package app.download.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import mw.co.tnm.topup.tnmsmartapp.databinding.BrineLorItemBinding
import app.ui.listeners.ViewClickListener
import mw.co.tnm.topup.tnmsmartapp.databinding.showOnly

internal class DownloadViewHolder(val binding: BrineLorItemBinding, val commercialOffersCategoryList: List<Any?>, onDownloadSelected: (String) -> Unit) : RecyclerView.ViewHolder(binding.root) {
	init {
		binding.showOnly(binding.dataContainer)
		val clickListener: View.OnClickListener = ViewClickListener(14, onDownloadSelected, this)
		binding.statusIcon.setOnClickListener(clickListener)
	}
}
