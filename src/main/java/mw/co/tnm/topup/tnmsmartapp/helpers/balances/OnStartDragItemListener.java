/*
 * Callback that asks for a drag to start on the given row holder.
 */
package mw.co.tnm.topup.tnmsmartapp.helpers.balances;

import androidx.recyclerview.widget.RecyclerView;

public interface OnStartDragItemListener {
    void onStartDrag(RecyclerView.ViewHolder viewHolder);
}
