/*
 * Lets a row react when a drag starts and when it is released.
 */
package mw.co.tnm.topup.tnmsmartapp.helpers.balances;

public interface BalanceItemTouchVH {
    void onItemSelected();

    void onItemClear();
}
