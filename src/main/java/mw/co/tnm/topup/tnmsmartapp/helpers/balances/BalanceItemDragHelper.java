/*
 * Connects RecyclerView's ItemTouchHelper to a BalanceTouchHelperAdapter and to view holders that
 * implement BalanceItemTouchVH. A long press starts a drag in any of the four directions, and each
 * step of the drag goes to the adapter as a from/to position pair. When a gesture starts, the
 * holder is told it is selected. When the gesture ends, the row's alpha is reset, the holder is
 * told to clear, and the adapter is told the drag finished.
 */
package mw.co.tnm.topup.tnmsmartapp.helpers.balances;

import android.graphics.Canvas;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class BalanceItemDragHelper extends ItemTouchHelper.Callback {

    public static final float ALPHA_FULL = 1.0f;
    /**
     * Receives every move, dismissal and end-of-drag call; it is set once in the constructor.
     */
    private final BalanceTouchHelperAdapter mAdapter;

    public BalanceItemDragHelper(BalanceTouchHelperAdapter adapter) {
        mAdapter = adapter;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return true;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // All four directions are allowed, so a held item can move sideways as well as up and
        // down.
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;

        /*
         * Return the drag flags; no swipe directions are given
         */
        return makeMovementFlags(dragFlags, 0);

    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source, @NonNull RecyclerView.ViewHolder target) {
        // Positions are read from both holders when the move happens. Returning true tells
        // ItemTouchHelper the swap took place, so the dragged item's new slot becomes the starting
        // point for its next move.
        mAdapter.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        mAdapter.onItemDismiss(viewHolder.getAdapterPosition());
    }

    /**
     * Receives the dx distance the user has swiped the item.
     */
    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // Fade out the view as it is swiped out of the parent's bounds
            float alpha = ALPHA_FULL - Math.abs(dX) / (float) viewHolder.itemView.getWidth();
            // Alpha falls linearly with distance. On a 400 px wide row, a dX of -100 gives 1 -
            // 100/400 = 0.75, and a swipe of the full width gives 0.
            viewHolder.itemView.setAlpha(alpha);
            viewHolder.itemView.setTranslationX(dX);
        } else {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }

    @Override
    public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
        // Idle is the state reported when a gesture ends, so the holder is told it is selected
        // only while a drag or swipe is starting.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            if (viewHolder instanceof BalanceItemTouchVH) {
                BalanceItemTouchVH itemViewHolder = (BalanceItemTouchVH) viewHolder;
                itemViewHolder.onItemSelected();
            }
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);

        // Alpha is restored for every holder, since the swipe branch of onChildDraw may have faded
        // it. The two calls below run only for BalanceItemTouchVH holders.
        viewHolder.itemView.setAlpha(ALPHA_FULL);
        if (viewHolder instanceof BalanceItemTouchVH) {
            BalanceItemTouchVH itemViewHolder = (BalanceItemTouchVH) viewHolder;
            itemViewHolder.onItemClear();
            mAdapter.clearView();
        }
    }
}
