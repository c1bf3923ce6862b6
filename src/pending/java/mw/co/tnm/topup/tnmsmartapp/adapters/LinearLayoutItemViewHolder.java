package mw.co.tnm.topup.tnmsmartapp.adapters;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.z0_2;

import app.dispatch.BrineLorItemBinding;

public final class LinearLayoutItemViewHolder
        extends z0_2 {

    public final BrineLorItemBinding binding;

    public LinearLayoutItemViewHolder(BrineLorItemBinding binding) {
        // This holder needs the BrineLorItemBinding root to be a LinearLayout, or construction
        // throws ClassCastException.
        super((LinearLayout) binding.root);
        this.binding = binding;
    }
}
