/*
 * Row holder that hands a BettingBinding's root view to FavouriteHolderBase and keeps the binding
 * for later view access.
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills;

import android.widget.RelativeLayout;

import mw.co.tnm.topup.tnmsmartapp.databinding.BettingBinding;
import app.grouped.FavouriteHolderBase;

public final class BillItemViewHolder extends FavouriteHolderBase {
    public final BettingBinding binding;

    public BillItemViewHolder(BettingBinding bettingBinding) {
        // The binding's root must be a RelativeLayout, or this cast throws ClassCastException.
        super((RelativeLayout) bettingBinding.getRoot());
        this.binding = bettingBinding;
    }
}
