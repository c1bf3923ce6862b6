package mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills;

import android.widget.RelativeLayout;

import databinding.BettingBinding;
import holders.FavouriteHolderBase;

public final class BillItemViewHolder extends FavouriteHolderBase {
    public final BettingBinding binding;

    public BillItemViewHolder(BettingBinding bettingBinding) {
        // The binding's root must be a RelativeLayout, or this cast throws ClassCastException.
        super((RelativeLayout) bettingBinding.root);
        this.binding = bettingBinding;
    }
}
