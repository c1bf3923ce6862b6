package app.bundles.ui

import androidx.recyclerview.widget.RecyclerView
import mw.co.tnm.topup.tnmsmartapp.databinding.BundleItemBinding

/**
 * Row of a Yanga data bundle in MultiTypeListAdapter; the adapter binds the row and sets its click.
 */
class DataViewHolder(val binding: BundleItemBinding) : RecyclerView.ViewHolder(binding.root)
