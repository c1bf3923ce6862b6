package mw.co.tnm.topup.tnmsmartapp.adapters;

import androidx.cardview.widget.CardView;

import app.dispatch.BrineLorItemBinding;

public final class CardItemViewHolder extends holders.BaseViewHolder {

    public final BrineLorItemBinding binding;

    public CardItemViewHolder(BrineLorItemBinding binding) {
        // The binding root must be a CardView, or this cast throws ClassCastException at
        // construction.
        super((CardView) binding.root);
        this.binding = binding;
    }
}
