/*
 * RecyclerView holder that keeps the BillerItemBinding it was built from and gives that binding's
 * root view to FavouriteHolderBase.
 */
package app.adapters;

import mw.co.tnm.topup.tnmsmartapp.databinding.BillerItemBinding;

import app.grouped.FavouriteHolderBase;

public final class LinearViewHolder extends FavouriteHolderBase {

    public final BillerItemBinding manager;

    public LinearViewHolder(BillerItemBinding manager) {
        super(manager.getRoot());
        this.manager = manager;
    }
}
