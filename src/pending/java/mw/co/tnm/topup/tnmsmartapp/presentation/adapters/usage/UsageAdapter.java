/*
 * Shows one row per balance Item: the item's type and value as text, its percentage on a progress
 * bar, and its colour on both the bar and a badge button. Rows are inflated from usage_item and
 * filled through the views that UsageVH binds.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.adapters.usage;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import mw.co.tnm.topup.tnmsmartapp.R;
import mw.co.tnm.topup.tnmsmartapp.data.model.balance.Item;

public class UsageAdapter extends RecyclerView.Adapter<UsageVH> {

    private List<Item> itemList;

    /**
     * Keeps the caller's list itself, not a copy; a null list is allowed and yields zero rows.
     */
    public UsageAdapter(List<Item> users) {
        itemList = users;
    }

    @NonNull
    @Override
    public UsageVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself. The
        // parent is passed only so the row's layout params are resolved.
        return new UsageVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.usage_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull UsageVH holder, int position) {
        Item item = itemList.get(position);

        holder.tvBundleName.setText(item.getType());
        holder.tvBundleValue.setText(item.getValue());
        // The percentage string is parsed and truncated toward zero, so "72.9" gives progress 72.
        // A non-numeric or null string throws here.
        holder.pbPercentage.setProgress((int) Double.parseDouble(item.getPercentage()));

        // Tint lists exist from API 21; older devices get the colour as a SRC_IN filter on the
        // drawables instead. Color.parseColor expects forms like "#RRGGBB" and throws
        // IllegalArgumentException on anything it cannot read.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            holder.btnBadge.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(item.getColor())));
            holder.pbPercentage.setProgressTintList(ColorStateList.valueOf(Color.parseColor(item.getColor())));
        } else {
            holder.pbPercentage.getIndeterminateDrawable().setColorFilter(Color.parseColor(item.getColor()), PorterDuff.Mode.SRC_IN);
            holder.btnBadge.getBackground().setColorFilter(Color.parseColor(item.getColor()), PorterDuff.Mode.SRC_IN);
        }

    }

    @Override
    public int getItemCount() {
        return itemList != null ? itemList.size() : 0;

    }
}
