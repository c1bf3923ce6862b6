package mw.co.tnm.topup.tnmsmartapp.adapters;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import mw.co.tnm.topup.tnmsmartapp.databinding.UsageItemBinding;

public final class LinearLayoutItemViewHolder
        extends RecyclerView.ViewHolder {

    public final UsageItemBinding binding;

    public LinearLayoutItemViewHolder(UsageItemBinding binding) {
        // This holder needs the BrineLorItemBinding root to be a LinearLayout, or construction
        // throws ClassCastException.
        super((LinearLayout) binding.getRoot());
        this.binding = binding;
    }
}
