package mw.co.tnm.topup.tnmsmartapp.adapters;

import android.graphics.Color;

import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.utils.IconicsDrawableExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Configures a balance header icon: tinted with the bundle's colour. Color.parseColor throws
 * IllegalArgumentException for anything but a colour string, and createIconDrawable then falls
 * back to the phone icon.
 */
final class BalanceDetailsAdapter$BalancesHeaderViewHolder$balanceIcons$1 implements Function1<IconicsDrawable, Unit> {

    private final String color;

    BalanceDetailsAdapter$BalancesHeaderViewHolder$balanceIcons$1(String color) {
        this.color = color;
    }

    @Override
    public Unit invoke(IconicsDrawable icon) {
        IconicsDrawableExtensionsKt.setColorInt(icon, Color.parseColor(color));
        return Unit.INSTANCE;
    }
}
