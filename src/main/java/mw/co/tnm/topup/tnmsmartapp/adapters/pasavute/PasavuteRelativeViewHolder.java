package mw.co.tnm.topup.tnmsmartapp.adapters.pasavute;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.z0_2;

import app.dispatch.BrineLorItemBinding;

public final class PasavuteRelativeViewHolder
        extends z0_2 {

    public final BrineLorItemBinding binding;

    public PasavuteRelativeViewHolder(BrineLorItemBinding binding) {
        // The BrineLorItemBinding root must be a RelativeLayout here, or construction throws
        // ClassCastException.
        super((RelativeLayout) binding.root);
        this.binding = binding;
    }
}
