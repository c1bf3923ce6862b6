/*
 * Holds a DetailBinding for a RecyclerView row, and the binding's root serves as the holder's item
 * view.
 */
package mw.co.tnm.topup.tnmsmartapp.adapters.pasavute;

import androidx.recyclerview.widget.RecyclerView;

import mw.co.tnm.topup.tnmsmartapp.databinding.DetailBinding;

public final class PasavuteViewHolder
        extends RecyclerView.ViewHolder {

    public final DetailBinding binding;

    public PasavuteViewHolder(DetailBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
