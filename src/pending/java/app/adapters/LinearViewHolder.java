package app.adapters;

import android.widget.LinearLayout;

import app.config.BillerItemBinding;

import favourites.FavouriteHolderBase;

public final class LinearViewHolder extends FavouriteHolderBase {

    public final BillerItemBinding manager;

    public LinearViewHolder(BillerItemBinding manager) {
        // Throws ClassCastException unless manager.root is a LinearLayout.
        super((LinearLayout) manager.root);
        this.manager = manager;
    }
}
