/*
 * Wraps an inflated ActivityBundlesBinding as a list row and builds FontAwesome icon drawables for
 * balance entries. The constructor gives the binding's root to the base holder and keeps the
 * binding. It then passes the binding, with its name, value and image views, to
 * SharedLayoutsKt.showOnly.
 */
package mw.co.tnm.topup.tnmsmartapp.adapters;

import mw.co.tnm.topup.tnmsmartapp.databinding.ActivityBundlesBinding;

import android.content.Context;

import androidx.cardview.widget.CardView;

import com.mikepenz.iconics.typeface.library.fontawesome.FontAwesome;

/**
 * Holder for the balances header card; the binding's root is the row.
 */
public final class BalancesHeaderViewHolder extends app.grouped.FavouriteHolderBase {

    public final ActivityBundlesBinding binding;

    public BalancesHeaderViewHolder(ActivityBundlesBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        mw.co.tnm.topup.tnmsmartapp.databinding.SharedLayoutsKt.showOnly(binding, binding.nameText, binding.valueText, binding.image);
    }

    // Falls back to a phone icon when the named icon cannot be built
    public static com.mikepenz.iconics.IconicsDrawable createIconDrawable(
            Context context,
            String res,
            String title) {
        com.mikepenz.iconics.IconicsDrawable fallbackIcon;
        try {
            com.mikepenz.iconics.IconicsDrawable icon = new com.mikepenz.iconics.IconicsDrawable(context, FontAwesome.INSTANCE.getIcon(res));
            // The styling object is built from title. Because apply runs inside the try, a
            // RuntimeException thrown while styling also leads to the fallback icon.
            icon.apply(new BalanceDetailsAdapter$BalancesHeaderViewHolder$balanceIcons$1(title));
            return icon;
        } catch (final RuntimeException e) {
            // The fallback uses a fixed icon name and a styler that ignores title. An exception
            // thrown here is not caught and reaches the caller.
            fallbackIcon = new com.mikepenz.iconics.IconicsDrawable(context, FontAwesome.INSTANCE.getIcon("faw_phone"));
            fallbackIcon.apply(BalanceDetailsAdapter$BalancesHeaderViewHolder$balanceIcons$2.INSTANCE);
            return fallbackIcon;
        }
    }
}
