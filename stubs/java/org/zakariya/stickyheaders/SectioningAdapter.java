// Stand-in for org.zakariya.stickyheaders.SectioningAdapter (no registry serves the sticky-headers
// library): only the members the app calls. A RecyclerView adapter over sections: each section is a
// header row, a ghost-header row and its item rows, in that order.
package org.zakariya.stickyheaders;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class SectioningAdapter extends RecyclerView.Adapter<SectioningAdapter.ViewHolder> {

    public static final int TYPE_HEADER = 0;
    public static final int TYPE_GHOST_HEADER = 1;
    public static final int TYPE_ITEM = 2;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class ItemViewHolder extends ViewHolder {
        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class HeaderViewHolder extends ViewHolder {
        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class GhostHeaderViewHolder extends ViewHolder {
        public GhostHeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    public int getNumberOfSections() {
        return 0;
    }

    public int getNumberOfItemsInSection(int sectionIndex) {
        return 0;
    }

    public int getSectionItemUserType(int sectionIndex, int itemIndex) {
        return 0;
    }

    public ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int itemUserType) {
        return null;
    }

    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerUserType) {
        return null;
    }

    public GhostHeaderViewHolder onCreateGhostHeaderViewHolder(ViewGroup parent) {
        return new GhostHeaderViewHolder(new View(parent.getContext()));
    }

    public void onBindItemViewHolder(ItemViewHolder viewHolder, int sectionIndex, int itemIndex, int itemUserType) {
    }

    public void onBindHeaderViewHolder(HeaderViewHolder viewHolder, int sectionIndex, int headerUserType) {
    }

    /** The section holding the row at this adapter position. */
    public int getSectionForAdapterPosition(int adapterPosition) {
        int start = 0;
        for (int s = 0; s < getNumberOfSections(); s++) {
            start += 2 + getNumberOfItemsInSection(s);
            if (adapterPosition < start) {
                return s;
            }
        }
        return -1;
    }

    /** The index inside its section of the item row at this adapter position. */
    public int getPositionOfItemInSection(int sectionIndex, int adapterPosition) {
        return adapterPosition - sectionStart(sectionIndex) - 2;
    }

    /** The name some callers give {@link #getSectionForAdapterPosition}. */
    public int getSectionIndex(int adapterPosition) {
        return getSectionForAdapterPosition(adapterPosition);
    }

    /** The name some callers give {@link #getPositionOfItemInSection}. */
    public int getPositionInSection(int sectionIndex, int adapterPosition) {
        return getPositionOfItemInSection(sectionIndex, adapterPosition);
    }

    private int sectionStart(int sectionIndex) {
        int start = 0;
        for (int s = 0; s < sectionIndex; s++) {
            start += 2 + getNumberOfItemsInSection(s);
        }
        return start;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (int s = 0; s < getNumberOfSections(); s++) {
            count += 2 + getNumberOfItemsInSection(s);
        }
        return count;
    }

    // The view type packs the row kind with the user type: (userType << 8) | kind
    @Override
    public int getItemViewType(int position) {
        int section = getSectionForAdapterPosition(position);
        int offset = position - sectionStart(section);
        if (offset == 0) {
            return TYPE_HEADER;
        }
        if (offset == 1) {
            return TYPE_GHOST_HEADER;
        }
        return (getSectionItemUserType(section, offset - 2) << 8) | TYPE_ITEM;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType & 0xFF) {
            case TYPE_HEADER:
                return onCreateHeaderViewHolder(parent, 0);
            case TYPE_GHOST_HEADER:
                return onCreateGhostHeaderViewHolder(parent);
            default:
                return onCreateItemViewHolder(parent, viewType >> 8);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        int section = getSectionForAdapterPosition(position);
        int offset = position - sectionStart(section);
        if (offset == 0) {
            onBindHeaderViewHolder((HeaderViewHolder) holder, section, 0);
        } else if (offset > 1) {
            onBindItemViewHolder((ItemViewHolder) holder, section, offset - 2, getSectionItemUserType(section, offset - 2));
        }
    }
}
