/*
 * Shows balances as a sticky-header list. Each Bundle in the list is one section. Its header row
 * shows the bundle's name, value and an icon, and its item rows show the bundle's balance records.
 * The sectioning base class asks for section and item counts, creates header, item and
 * ghost-header holders, and then calls the bind methods with section and item indices. These index
 * straight into balanceList and the chosen bundle's records. Icons are built from a FontAwesome
 * name and a colour string, with a fixed fallback. Each item badge takes the balance_dot drawable,
 * tinted with the record's pulse colour.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.adapters.balances;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mikepenz.fontawesome_typeface_library.FontAwesome;
import com.mikepenz.iconics.IconicsDrawable;

import java.util.List;

import mw.co.tnm.topup.tnmsmartapp.R;
import mw.co.tnm.topup.tnmsmartapp.data.model.balance.BalanceRecord;
import mw.co.tnm.topup.tnmsmartapp.data.model.balance.Bundle;

import org.zakariya.stickyheaders.SectioningAdapter;

public class BalancesAdapter extends SectioningAdapter {
    private List<Bundle> balanceList;
    private Context context;
    /**
     * Drawable resource id set as the background of every item's badge before it is tinted.
     */
    private int balance_dot;

    public BalancesAdapter(Context context, List<Bundle> balanceList, int balance_dot) {
        this.context = context;
        this.balanceList = balanceList;
        this.balance_dot = balance_dot;
    }

    @Override
    public int getNumberOfSections() {
        // A null list yields zero sections, and nothing is bound.
        if (balanceList != null) {
            return balanceList.size();
        } else {
            return 0;
        }
    }

    @Override
    public int getNumberOfItemsInSection(int sectionIndex) {
        // The item count for a section is the size of that bundle's record list, so section 1 with
        // three records gives three item rows.
        return (balanceList != null) ? balanceList.get(sectionIndex).getBalanceRecords().size() : 0;
    }

    @Override
    public boolean doesSectionHaveHeader(int sectionIndex) {
        // Every section reports a header, so onBindHeaderViewHolder runs once for each bundle.
        return true;
    }

    @Override
    public BalancesAdapter.ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int itemType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.balance_list_item, parent, false);
        return new BalancesAdapter.ItemViewHolder(view);
    }

    @Override
    public BalancesAdapter.HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.balance_header_item, parent, false);
        return new BalancesAdapter.HeaderViewHolder(view);
    }

    @Override
    public GhostHeaderViewHolder onCreateGhostHeaderViewHolder(ViewGroup parent) {
        // The ghost header is a bare view, full width and wrap-content height, with no content of
        // its own.
        View v = new View(parent.getContext());
        v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new GhostHeaderViewHolder(v);
    }

    @Override
    public void onBindHeaderViewHolder(SectioningAdapter.HeaderViewHolder viewHolder, int sectionIndex, int headerType) {
        Bundle balance = balanceList.get(sectionIndex);

        // The cast holds because onCreateHeaderViewHolder only ever creates
        // BalancesAdapter.HeaderViewHolder.
        BalancesAdapter.HeaderViewHolder holder = (BalancesAdapter.HeaderViewHolder) viewHolder;

        holder.name.setText(balance.getName());
        holder.value.setText(balance.getValue());
        holder.icon.setImageDrawable(balanceIcons(balance.getFaIconName(), balance.getIconColor()));
    }

    /**
     * Builds an 18dp FontAwesome icon from the bundle's icon name and colour string. If either
     * step throws a RuntimeException, for example when Color.parseColor cannot read the colour, it
     * builds the phone icon in a fixed colour instead.
     */
    private Drawable balanceIcons(String faIconName, String iconColor){
        Drawable defaultBalance = null;
        try {
            defaultBalance = new IconicsDrawable(context)
                    .icon(new FontAwesome().getIcon(faIconName))
                    .color(Color.parseColor(iconColor))
                    .sizeDp(18);
        } catch (RuntimeException e){
            defaultBalance = new IconicsDrawable(context)
                    .icon(new FontAwesome().getIcon("faw_phone"))
                    .color(Color.parseColor("#EE9601"))
                    .sizeDp(18);
        }
        return defaultBalance;
    }

    @Override
    public void onBindItemViewHolder(SectioningAdapter.ItemViewHolder viewHolder, int sectionIndex, int itemIndex, int itemType) {
        // The row's data comes from the record at itemIndex inside the bundle at sectionIndex. The
        // casts assume getBalanceRecords holds BalanceRecord objects.
        Bundle group = balanceList.get(sectionIndex);

        BalancesAdapter.ItemViewHolder holder = (BalancesAdapter.ItemViewHolder) viewHolder;

        holder.getAdapterPosition();

        holder.balance_value.setText(((BalanceRecord) group.getBalanceRecords().get(itemIndex)).getValue());

        holder.balance_expiry.setText(((BalanceRecord) group.getBalanceRecords().get(itemIndex)).getExpiryTimeHumanised());

        holder.purchase_date.setText(((BalanceRecord) group.getBalanceRecords().get(itemIndex)).getCreationTimeHumanised());

        // The badge gets the shared balance_dot drawable first, then is tinted with the record's
        // pulse colour. There is no fallback here, so a pulse colour that Color.parseColor cannot
        // read throws out of binding.
        holder.tvBadge.setBackground(context.getResources().getDrawable(balance_dot));
        // From API 21 the colour is applied as a background tint list. Older versions instead set
        // an SRC_IN colour filter on the background drawable itself.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            holder.tvBadge.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(((BalanceRecord) group.getBalanceRecords().get(itemIndex)).getPulseColor())));
        } else {
            holder.tvBadge.getBackground().setColorFilter(Color.parseColor(((BalanceRecord) group.getBalanceRecords().get(itemIndex)).getPulseColor()), PorterDuff.Mode.SRC_IN);
        }

    }

    /**
     * Item row holder whose four text views ButterKnife fills by id in the constructor, matching
     * the ids in balance_list_item.
     */
    class ItemViewHolder extends SectioningAdapter.ItemViewHolder {
        @BindView(R.id.balance_value)
        TextView balance_value;

        @BindView(R.id.purchase_date)
        TextView purchase_date;

        @BindView(R.id.balance_expiry)
        TextView balance_expiry;

        @BindView(R.id.tvBadge)
        TextView tvBadge;

        public ItemViewHolder(View itemView) {
            super(itemView);
            getAdapterPosition();
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Header row holder whose icon, name and value views are bound by id. It registers itself as
     * the click listener for the whole header view.
     */
    public class HeaderViewHolder extends SectioningAdapter.HeaderViewHolder implements View.OnClickListener {
        @BindView(R.id.balance_icon)
        ImageView icon;

        @BindView(R.id.balance_name)
        TextView name;

        @BindView(R.id.balance_value)
        TextView value;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            // this is how to find out which section the header is in
            int adapterPosition = getAdapterPosition();
            getSectionForAdapterPosition(adapterPosition);
        }
    }
}
