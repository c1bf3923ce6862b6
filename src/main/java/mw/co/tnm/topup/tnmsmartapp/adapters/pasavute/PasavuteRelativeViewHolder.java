/*
 * Holds a BrineLorItemBinding for a RecyclerView row. The binding's root becomes the item view,
 * and the public binding field gives access to the row's views.
 */
package mw.co.tnm.topup.tnmsmartapp.adapters.pasavute;

import androidx.recyclerview.widget.RecyclerView;

import mw.co.tnm.topup.tnmsmartapp.databinding.BrineLorItemBinding;

public final class PasavuteRelativeViewHolder
        extends RecyclerView.ViewHolder {

    public final BrineLorItemBinding binding;

    public PasavuteRelativeViewHolder(BrineLorItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
