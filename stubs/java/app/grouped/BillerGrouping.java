// Stand-in for the grouped-list RecyclerView adapter base that GroupedItemAdapter extends (a library the
// first commit uses under decompiled names and no registry serves as such): only the members the app calls.
// Each group is laid out as its group row, then its child rows, then a spacer row.
package app.grouped;

import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BillerGrouping extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_GROUP = Integer.MIN_VALUE;
    private static final int TYPE_SPACER = Integer.MIN_VALUE + 1;

    public abstract int getGroupCount();

    public abstract int getChildCount(int groupPosition);

    /** An empty row; BalanceDetailsAdapter keeps this default, GroupedItemAdapter gives its own. */
    public SpacerViewHolder onCreateSpacerViewHolder(ViewGroup parent) {
        return new SpacerViewHolder(new android.view.View(parent.getContext()));
    }

    public abstract FavouriteHolderBase onCreateGroupViewHolder(ViewGroup parent);

    public abstract void onBindGroupViewHolder(FavouriteHolderBase holder, int groupPosition);

    public abstract BaseViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition, int viewType);

    /** The group that the row at this adapter position belongs to, or -1 past the end. */
    public int groupIndex(int adapterPosition) {
        int start = 0;
        for (int g = 0; g < getGroupCount(); g++) {
            int end = start + getChildCount(g) + 2;
            if (adapterPosition >= start && adapterPosition < end) {
                return g;
            }
            start = end;
        }
        return -1;
    }

    /** The child index, within its group, of the row at this adapter position (-1 for the group or spacer row). */
    public int childIndex(int groupIndex, int adapterPosition) {
        int child = adapterPosition - groupStart(groupIndex) - 1;
        return child >= 0 && child < getChildCount(groupIndex) ? child : -1;
    }

    /** groupIndex and childIndex under the names the bundle sharing list calls them by. */
    public int groupPositionOf(int adapterPosition) {
        return groupIndex(adapterPosition);
    }

    public int childPositionOf(int groupIndex, int adapterPosition) {
        return childIndex(groupIndex, adapterPosition);
    }

    private int groupStart(int groupIndex) {
        int start = 0;
        for (int g = 0; g < groupIndex; g++) {
            start += getChildCount(g) + 2;
        }
        return start;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (int g = 0; g < getGroupCount(); g++) {
            count += getChildCount(g) + 2;
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int g = groupIndex(position);
        int offset = position - groupStart(g);
        if (offset == 0) {
            return TYPE_GROUP;
        }
        if (offset == getChildCount(g) + 1) {
            return TYPE_SPACER;
        }
        return 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_GROUP) {
            return onCreateGroupViewHolder(parent);
        }
        if (viewType == TYPE_SPACER) {
            return onCreateSpacerViewHolder(parent);
        }
        return onCreateChildViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int g = groupIndex(position);
        int offset = position - groupStart(g);
        if (offset == 0) {
            onBindGroupViewHolder((FavouriteHolderBase) holder, g);
        } else if (offset <= getChildCount(g)) {
            onBindChildViewHolder((BaseViewHolder) holder, g, offset - 1, holder.getItemViewType());
        }
    }
}
