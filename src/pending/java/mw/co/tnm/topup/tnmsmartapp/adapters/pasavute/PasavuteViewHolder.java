package mw.co.tnm.topup.tnmsmartapp.adapters.pasavute;

import androidx.recyclerview.widget.z0_2;

import bindings.DetailBinding;

public final class PasavuteViewHolder
        extends z0_2 {

    public final DetailBinding binding;

    public PasavuteViewHolder(DetailBinding binding) {
        // There is no cast here, unlike PasavuteRelativeViewHolder, which requires a
        // RelativeLayout root.
        super(binding.root);
        this.binding = binding;
    }
}
