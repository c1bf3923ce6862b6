package mw.co.tnm.topup.tnmsmartapp.adapters;

import androidx.cardview.widget.CardView;

import mw.co.tnm.topup.tnmsmartapp.databinding.BrineLorItemBinding;

public final class CardItemViewHolder extends app.grouped.BaseViewHolder {

    public final BrineLorItemBinding binding;

    public CardItemViewHolder(BrineLorItemBinding binding) {
        // The binding root is the row's view; the shared binding's layouts have a LinearLayout
        // root.
        super(binding.getRoot());
        this.binding = binding;
        mw.co.tnm.topup.tnmsmartapp.databinding.SharedLayoutsKt.showOnly(binding, binding.expiryText, binding.creationText, binding.valueText, binding.colorIndicator);
    }
}
