/*
 * Supplies rows for a MaterialDialog list, each showing an optional tinted icon and a title. Items
 * are appended through add, and the dialog hands itself in through setDialog. Rows are filled only
 * after that, because title color and font come from the dialog's builder. A tap on a row goes to
 * the nested view holder, which reads the adapter's callback and dialog fields directly. It passes
 * the dialog, the tapped position and the matching item to the callback.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.adapters.bundles;

import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.internal.MDAdapter;

import java.util.ArrayList;
import java.util.List;

import mw.co.tnm.topup.tnmsmartapp.R;
import mw.co.tnm.topup.tnmsmartapp.presentation.adapters.accounts.MaterialSimpleListItem;

public class BundlesDialogAdapter  extends RecyclerView.Adapter<BundlesDialogAdapter.SimpleListVH>
        implements MDAdapter {

    /**
     * May be null, in which case row taps are ignored.
     */
    private Callback callback;
    private List<MaterialSimpleListItem> items;
    /**
     * Stays null until setDialog runs; while it is null, onBindViewHolder leaves every row as
     * inflated.
     */
    private MaterialDialog dialog;

    public BundlesDialogAdapter(Callback callback) {
        // Starts with capacity 2 and grows as add appends items.
        this.items = new ArrayList<>(2);
        this.callback = callback;
    }

    public void add(MaterialSimpleListItem item) {
        items.add(item);
        // Notifies the index of the item just appended, so the third add reports position 2.
        notifyItemInserted(items.size() - 1);
    }

    @Override
    public SimpleListVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.bundle_dialog_item, parent, false);
        return new SimpleListVH(view, this);
    }

    @Override
    public void onBindViewHolder(SimpleListVH holder, int position) {
        // Without the dialog there is no item color or font to apply, so binding is skipped
        // entirely.
        if (dialog != null) {

            MaterialSimpleListItem item = items.get(position);

            if (item.getIcon() != null) {
                holder.icon.setVisibility(View.VISIBLE);
                holder.icon.setImageDrawable(item.getIcon());
                holder.icon.setPadding(item.getIconPadding(), item.getIconPadding(),
                        item.getIconPadding(), item.getIconPadding());
                // Relies on the icon view having a background drawable in the layout, and tints it
                // with the item's color using SRC_ATOP.
                holder.icon.getBackground()
                        .setColorFilter(item.getBackgroundColor(), PorterDuff.Mode.SRC_ATOP);
            } else {
                // GONE removes the icon from layout, so a row without an icon gives its space to
                // the title.
                holder.icon.setVisibility(View.GONE);
            }

            holder.title.setTextColor(dialog.getBuilder().getItemColor());
            holder.title.setText(item.getContent());
            dialog.setTypeface(holder.title, dialog.getBuilder().getRegularFont());
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public MaterialSimpleListItem getItem(int index) {
        return items.get(index);
    }

    @Override
    public void setDialog(MaterialDialog dialog) {
        this.dialog = dialog;
    }

    public interface Callback {
        void onMaterialListItemSelected(MaterialDialog dialog, int index, MaterialSimpleListItem item);
    }

    /**
     * Keeps a reference to the adapter so a click can read the callback and dialog as they are at
     * that moment, not when the holder was created.
     */
    static class SimpleListVH extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        final ImageView icon;
        final TextView title;
        final BundlesDialogAdapter adapter;

        SimpleListVH(View itemView, BundlesDialogAdapter adapter) {
            super(itemView);
            // The icon and title fields are then set by findViewById with the platform ids
            // android.R.id.icon and android.R.id.title.
            ButterKnife.bind(this, itemView);
            icon = itemView.findViewById(android.R.id.icon);
            title = itemView.findViewById(android.R.id.title);

            this.adapter = adapter;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (adapter.callback != null) {
                // The same adapter position serves both as the index passed to the callback and to
                // look up the item.
                adapter.callback.onMaterialListItemSelected(adapter.dialog, getAdapterPosition(),
                        adapter.getItem(getAdapterPosition()));
            }
        }
    }
}
