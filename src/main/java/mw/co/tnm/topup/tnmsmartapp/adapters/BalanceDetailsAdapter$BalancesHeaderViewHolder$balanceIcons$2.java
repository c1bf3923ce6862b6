package mw.co.tnm.topup.tnmsmartapp.adapters;

import com.mikepenz.iconics.IconicsDrawable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Configures the fallback phone icon, which has no colour of its own: it keeps the drawable's
 * default.
 */
final class BalanceDetailsAdapter$BalancesHeaderViewHolder$balanceIcons$2 implements Function1<IconicsDrawable, Unit> {

    static final BalanceDetailsAdapter$BalancesHeaderViewHolder$balanceIcons$2 INSTANCE =
            new BalanceDetailsAdapter$BalancesHeaderViewHolder$balanceIcons$2();

    @Override
    public Unit invoke(IconicsDrawable icon) {
        return Unit.INSTANCE;
    }
}
