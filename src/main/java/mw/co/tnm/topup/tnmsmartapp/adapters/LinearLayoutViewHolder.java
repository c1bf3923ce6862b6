/*
 * Holds a ListRowBinding for a RecyclerView row, and the binding's root becomes the holder's item
 * view.
 */
package mw.co.tnm.topup.tnmsmartapp.adapters;

import androidx.recyclerview.widget.RecyclerView;

import mw.co.tnm.topup.tnmsmartapp.databinding.ListRowBinding;

public final class LinearLayoutViewHolder
        extends RecyclerView.ViewHolder {

    public final ListRowBinding binding;

    public LinearLayoutViewHolder(ListRowBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
