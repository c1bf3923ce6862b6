package mw.co.tnm.topup.tnmsmartapp.adapters;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.z0_2;

import rows.ListRowBinding;

public final class LinearLayoutViewHolder
        extends z0_2 {

    public final ListRowBinding binding;

    public LinearLayoutViewHolder(ListRowBinding binding) {
        // The row layout's root must be a LinearLayout, or this cast throws at construction.
        super((LinearLayout) binding.root);
        this.binding = binding;
    }
}
