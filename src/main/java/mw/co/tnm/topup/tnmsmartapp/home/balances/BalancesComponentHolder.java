/*
 * Exposes two distinct instances, primary and secondary, each created once when the class loads.
 * The class has no fields or methods of its own, so the two differ only by identity.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances;

public final class BalancesComponentHolder implements BalancesState {

    public static final BalancesComponentHolder primary;
    public static final BalancesComponentHolder secondary;

    static {
        BalancesComponentHolder balancesComponentHolder = new BalancesComponentHolder();
        primary = balancesComponentHolder;

        BalancesComponentHolder balancesComponentHolder2 = new BalancesComponentHolder();
        secondary = balancesComponentHolder2;
    }

}
