package app.download.ui

import androidx.recyclerview.widget.RecyclerView
import mw.co.tnm.topup.tnmsmartapp.databinding.BundleItemBinding

/**
 * Row of a mini statement in MultiTypeListAdapter; the adapter binds the row and sets its click.
 */
class MiniStatementViewHolder(val binding: BundleItemBinding) : RecyclerView.ViewHolder(binding.root)
