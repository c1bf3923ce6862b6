/*
 * Receives row moves, dismissals and the end of a drag, by adapter position.
 */
package mw.co.tnm.topup.tnmsmartapp.helpers.balances;

public interface BalanceTouchHelperAdapter {
    boolean onItemMove(int fromPosition, int toPosition);

    void onItemDismiss(int position);

    void clearView();
}
