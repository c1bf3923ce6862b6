/*
 * Holds the name and description text views of a section header row. They are found by id once,
 * when the holder is built, and the getters hand them to an adapter to fill at bind time.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.adapters.accounts;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import mw.co.tnm.topup.tnmsmartapp.R;

public class SectionHeaderViewHolder extends RecyclerView.ViewHolder {

    private TextView sectionHeaderName;
    private TextView sectionHeaderDescription;

    public SectionHeaderViewHolder(final View itemView) {
        super(itemView);

        // findViewById gives null when the layout lacks an id, and the getters would then return
        // that null.
        sectionHeaderName = itemView.findViewById(R.id.sectionHeaderName);
        sectionHeaderDescription = itemView.findViewById(R.id.sectionHeaderDescription);
    }

    public TextView getSectionHeaderName() {
        return sectionHeaderName;
    }

    public TextView getSectionHeaderDescription() {
        return sectionHeaderDescription;
    }
}
