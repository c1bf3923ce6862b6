package app.adapters;

import android.widget.LinearLayout;

import mw.co.tnm.topup.tnmsmartapp.databinding.BillerItemBinding;

import app.grouped.FavouriteHolderBase;

public final class LinearViewHolder extends FavouriteHolderBase {

    public final BillerItemBinding manager;

    public LinearViewHolder(BillerItemBinding manager) {
        // Throws ClassCastException unless manager.root is a LinearLayout.
        super((LinearLayout) manager.getRoot());
        this.manager = manager;
    }
}
