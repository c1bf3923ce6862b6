/*
 * Shows bundle tags as a row of buttons in which exactly one is highlighted. row_index holds the
 * chosen position. Tapping a button stores its position and rebinds every row. Binding the
 * highlighted row calls switchTag on the bundles view with that position.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.adapters.bundles;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import mw.co.tnm.topup.tnmsmartapp.R;
import mw.co.tnm.topup.tnmsmartapp.data.model.bundles.Tag;
import mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.top_up.bundles.internet.InternetBundlesView;

public class BundleTagsAdapter extends RecyclerView.Adapter<BundleTagsAdapter.BundleTagsVH> {
    private List<Tag> tagList;
    /**
     * Starts at 0, so the first tag is highlighted and reported on the first bind.
     */
    private int row_index = 0;
    private InternetBundlesView bundlesView;

    public BundleTagsAdapter(List<Tag> tagList, InternetBundlesView bundlesView) {
        this.tagList = tagList;
        this.bundlesView = bundlesView;
    }

    @NonNull
    @Override
    public BundleTagsAdapter.BundleTagsVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        // Inflate the custom layout
        View tagView = inflater.inflate(R.layout.bundle_tag_item, parent, false);

        // Return a new holder instance
        return new BundleTagsAdapter.BundleTagsVH(tagView);
    }

    @Override
    public void onBindViewHolder(@NonNull BundleTagsAdapter.BundleTagsVH holder, int position) {
        Tag tag = tagList.get(position);

        holder.btnTags.setText(tag.getName());
        holder.btnTags.setOnClickListener(v -> {
            // The position is read when the tap happens, because the bound position can be stale
            // by then. notifyDataSetChanged then rebinds all rows so that the old highlight is
            // cleared.
            row_index = holder.getAdapterPosition();
            notifyDataSetChanged();
        });

        if (row_index == position) {
            holder.btnTags.setBackground(holder.itemView.getContext().getResources().getDrawable(R.drawable.btn_background_active));
            holder.btnTags.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.md_white_1000));
            // This runs on every bind of the selected row, not only on a tap. Scrolling that row
            // back into view or any full rebind calls switchTag again.
            bundlesView.switchTag(holder.getAdapterPosition());
        } else {
            holder.btnTags.setBackground(holder.itemView.getContext().getResources().getDrawable(R.drawable.btn_background_default));
            holder.btnTags.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.colorPrimary));
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is bound.
        return tagList != null ? tagList.size() : 0;
    }

    class BundleTagsVH extends RecyclerView.ViewHolder {
        @BindView(R.id.btnTags)
        Button btnTags;

        BundleTagsVH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
