package mw.co.tnm.topup.tnmsmartapp.adapters;

import views.ActivityBundlesBinding;

import android.content.Context;

import androidx.cardview.widget.CardView;

import com.mikepenz.iconics.typeface.library.fontawesome.FontAwesome;

/**
 * Holder for the balances header card; the binding's root must be a CardView.
 */
public final class BalancesHeaderViewHolder extends holders.FavouriteHolderBase {

    public final ActivityBundlesBinding binding;

    public BalancesHeaderViewHolder(ActivityBundlesBinding binding) {
        super((CardView) binding.root);
        this.binding = binding;
    }

    // Falls back to a phone icon when the named icon cannot be built
    public static com.mikepenz.iconics.c_2 createBalanceIcon(
            Context context,
            String res,
            String title) {
        com.mikepenz.iconics.c_2 fallbackIcon;
        try {
            // Any RuntimeException while resolving res or building the icon is caught, so the row
            // still gets an icon instead of failing.
            com.mikepenz.iconics.c_2 icon = new com.mikepenz.iconics.c_2(context, FontAwesome.INSTANCE.getIcon(res));
            icon.a(new BalanceDetailsAdapter$BalancesHeaderViewHolder$balanceIcons$1(title));
            return icon;
        } catch (final RuntimeException e) {
            fallbackIcon = new com.mikepenz.iconics.c_2(context, FontAwesome.INSTANCE.getIcon("faw_phone"));
            // The fallback's configuration does not take title.
            fallbackIcon.a(BalanceDetailsAdapter$BalancesHeaderViewHolder$balanceIcons$2.INSTANCE);
            return fallbackIcon;
        }
    }
}
