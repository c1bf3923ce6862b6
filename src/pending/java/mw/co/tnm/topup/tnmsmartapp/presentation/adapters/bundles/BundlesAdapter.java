/*
 * Feeds a sticky-header list of bundles, with one section per subcategory headed by its name and
 * one row per bundle. SectioningAdapter asks for section and item counts and gets each row's user
 * type from the bundle's favourite flag. It then creates and binds a holder of the matching kind.
 * Tapping a row opens a dialog with Buy and a second action, Favorite or Unfavorite. The chosen
 * action is passed to the InternetBundlesView together with the bundle's ocs code. The subcategory
 * list is kept by reference and indexed on every call, so its contents must match the counts the
 * adapter last reported.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.adapters.bundles;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;

import mw.co.tnm.topup.tnmsmartapp.R;
import mw.co.tnm.topup.tnmsmartapp.data.model.bundles.Bundle;
import mw.co.tnm.topup.tnmsmartapp.data.model.bundles.SubCategory;
import mw.co.tnm.topup.tnmsmartapp.presentation.adapters.accounts.MaterialSimpleListItem;
import mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.MainActivity;
import mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.top_up.bundles.internet.InternetBundlesView;

import org.zakariya.stickyheaders.SectioningAdapter;

public class BundlesAdapter extends SectioningAdapter {
    /**
     * The outer list gives the sections, and each SubCategory's bundle list gives that section's
     * rows; every sectionIndex and itemIndex below indexes into these two lists.
     */
    private List<SubCategory> subCategoryList;
    /**
     * Receives the buy, add-favorite and remove-favorite requests raised from the row dialogs.
     */
    private InternetBundlesView bundlesView;



    public BundlesAdapter(List<SubCategory> subCategoryList, InternetBundlesView bundlesView) {
        this.subCategoryList = subCategoryList;

        this.bundlesView = bundlesView;
    }

    @Override
    public int getNumberOfSections() {
        // An empty list yields no sections, so nothing is shown.
        return subCategoryList.size();
    }

    @Override
    public int getSectionItemUserType(int sectionIndex, int itemIndex) {
        // The ordinal becomes the item user type that the base adapter hands back to
        // onCreateItemViewHolder and onBindItemViewHolder, where fromInt is applied to it. A
        // bundle whose favourite flag is true gets FAVORITE, and one whose flag is false gets
        // NORMAL.
        if (subCategoryList.get(sectionIndex).getBundles().get(itemIndex).getFavourite()){
            return BundlesViewItemType.FAVORITE.ordinal();
        } else {
            return BundlesViewItemType.NORMAL.ordinal();
        }
    }

    @Override
    public int getNumberOfItemsInSection(int sectionIndex) {
        return subCategoryList.get(sectionIndex).getBundles().size();
    }

    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerUserType) {
        // Inflating with attachToRoot false lets the RecyclerView attach the header itself while
        // the parent's layout params are still applied.
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.bundle_header_item, parent, false);
        return new HeaderViewHolder(view);
    }

    @Override
    public ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int itemUserType) {
        ItemViewHolder itemViewHolder = null;
        // Both kinds inflate the same bundle_item layout and differ only in the holder class,
        // which decides the dialog's second action and the favorite limit check.
        BundlesViewItemType type = BundlesViewItemType.fromInt(itemUserType);

        switch (type) {
            case FAVORITE: {
                final View v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.bundle_item, parent, false);
                itemViewHolder = new FavoriteItemViewHolder(v);
                break;
            }
            case NORMAL: {
                final View v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.bundle_item, parent, false);
                itemViewHolder = new NormalItemViewHolder(v);
                break;
            }
        }

        return itemViewHolder;
    }

    @Override
    public GhostHeaderViewHolder onCreateGhostHeaderViewHolder(ViewGroup parent) {
        // An empty full-width view stands in for the ghost header.
        final View v = new View(parent.getContext());
        v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new GhostHeaderViewHolder(v);
    }

    @Override
    public void onBindHeaderViewHolder(SectioningAdapter.HeaderViewHolder viewHolder, int sectionIndex, int headerUserType) {
        // The header shows the subcategory name; headerUserType is not used because every section
        // shares the one header layout.
        SubCategory subCategory = subCategoryList.get(sectionIndex);
        HeaderViewHolder holder = (HeaderViewHolder) viewHolder;
        holder.name.setText(subCategory.getName());
    }

    @Override
    public void onBindItemViewHolder(ItemViewHolder viewHolder, int sectionIndex, int itemIndex, int itemType) {
        // itemType is the ordinal from getSectionItemUserType, so the cast below matches the
        // holder that onCreateItemViewHolder built for the same type.
        BundlesViewItemType type = BundlesViewItemType.fromInt(itemType);

        switch (type) {
            case FAVORITE: {
                FavoriteItemViewHolder holder = (FavoriteItemViewHolder) viewHolder;
                configureViewHolder(holder, sectionIndex, itemIndex);
                break;
            }
            case NORMAL: {
                NormalItemViewHolder holder = (NormalItemViewHolder) viewHolder;
                configureViewHolder(holder, sectionIndex, itemIndex);
                break;
            }
        }

    }

    @Override
    public boolean doesSectionHaveHeader(int sectionIndex) {
        // all sections should have a header, so return true.
        return true;
    }

    /**
     * Fills one favorite row from the bundle at sectionIndex and itemIndex. A promotion bundle
     * also gets the promotion card color and a visible promotion label. Both branches then set
     * value, validity, price with a "K " prefix and name, and tint the badge with the bundle's
     * icon color.
     */
    private void configureViewHolder(FavoriteItemViewHolder holder, int sectionIndex, int itemIndex) {
        SubCategory subCategory = subCategoryList.get(sectionIndex);
        // The non-promotion branch does not reset the card color or the label visibility. Keeping
        // the holder out of the recycled pool stops it from being rebound to another bundle and
        // carrying over a previous promotion look.
        holder.setIsRecyclable(false);
        if (subCategory.getBundles().get(itemIndex).getOn_promotion()){
            holder.cdBundles.setCardBackgroundColor(holder.itemView.getContext().getResources().getColor(R.color.promotionBundle));
            holder.tvPromotion.setVisibility(View.VISIBLE);
            holder.value.setText(subCategory.getBundles().get(itemIndex).getGet());
            holder.validity.setText(subCategory.getBundles().get(itemIndex).getValidityPeriod());
            // For example, a pay value of 500 is displayed as K 500.
            holder.price.setText("K " + subCategory.getBundles().get(itemIndex).getPay());
            holder.name.setText(subCategory.getBundles().get(itemIndex).getName());
            // From API 21 the badge background is tinted through a tint list, and older versions
            // apply a SRC_IN color filter to the background drawable instead. Color.parseColor
            // throws IllegalArgumentException for a string that is neither a #RRGGBB or #AARRGGBB
            // value nor a color name it knows, so a bad icon color stops the bind.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                holder.badge.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(subCategory.getBundles().get(itemIndex).getIconColor())));
            } else {
                holder.badge.getBackground().setColorFilter(Color.parseColor(subCategory.getBundles().get(itemIndex).getIconColor()), PorterDuff.Mode.SRC_IN);
            }
        } else {
            holder.value.setText(subCategory.getBundles().get(itemIndex).getGet());
            holder.validity.setText(subCategory.getBundles().get(itemIndex).getValidityPeriod());
            holder.price.setText("K " + subCategory.getBundles().get(itemIndex).getPay());
            holder.name.setText(subCategory.getBundles().get(itemIndex).getName());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                holder.badge.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(subCategory.getBundles().get(itemIndex).getIconColor())));
            } else {
                holder.badge.getBackground().setColorFilter(Color.parseColor(subCategory.getBundles().get(itemIndex).getIconColor()), PorterDuff.Mode.SRC_IN);
            }
        }
    }

    /**
     * Fills a normal row exactly as the favorite overload does; Java picks this overload from the
     * holder's static type in onBindItemViewHolder.
     */
    private void configureViewHolder(NormalItemViewHolder holder, int sectionIndex, int itemIndex) {
        SubCategory subCategory = subCategoryList.get(sectionIndex);
        // As in the favorite overload, recycling is turned off because the else branch below
        // leaves any promotion color and label from an earlier bind in place.
        holder.setIsRecyclable(false);
        if (subCategory.getBundles().get(itemIndex).getOn_promotion()){
            holder.cdBundles.setCardBackgroundColor(holder.itemView.getContext().getResources().getColor(R.color.promotionBundle));
            holder.tvPromotion.setVisibility(View.VISIBLE);
            holder.value.setText(subCategory.getBundles().get(itemIndex).getGet());
            holder.validity.setText(subCategory.getBundles().get(itemIndex).getValidityPeriod());
            holder.price.setText("K " + subCategory.getBundles().get(itemIndex).getPay());
            holder.name.setText(subCategory.getBundles().get(itemIndex).getName());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                holder.badge.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(subCategory.getBundles().get(itemIndex).getIconColor())));
            } else {
                holder.badge.getBackground().setColorFilter(Color.parseColor(subCategory.getBundles().get(itemIndex).getIconColor()), PorterDuff.Mode.SRC_IN);
            }
        } else {
            holder.value.setText(subCategory.getBundles().get(itemIndex).getGet());
            holder.validity.setText(subCategory.getBundles().get(itemIndex).getValidityPeriod());
            holder.price.setText("K " + subCategory.getBundles().get(itemIndex).getPay());
            holder.name.setText(subCategory.getBundles().get(itemIndex).getName());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                holder.badge.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(subCategory.getBundles().get(itemIndex).getIconColor())));
            } else {
                holder.badge.getBackground().setColorFilter(Color.parseColor(subCategory.getBundles().get(itemIndex).getIconColor()), PorterDuff.Mode.SRC_IN);
            }
        }


    }


    /**
     * Row for a bundle marked favourite; its dialog offers Buy and Unfavorite.
     */
    public class FavoriteItemViewHolder extends SectioningAdapter.ItemViewHolder implements View.OnClickListener {

        @BindView(R.id.tvBundleValue) TextView value;
        @BindView(R.id.tvValidity) TextView validity;
        @BindView(R.id.tvBundlePrice) TextView price;
        @BindView(R.id.tvBundleName) TextView name;
        @BindView(R.id.btnBadge) Button badge;
        @BindView(R.id.cdBundles) CardView cdBundles;
        @BindView(R.id.tvPromotion)
        TextView tvPromotion;


        FavoriteItemViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields before configureViewHolder reads them.
            ButterKnife.bind(this, itemView);
            // The whole row is the click target, so v in onClick is this itemView.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {


            // The flat adapter position also counts header rows, so it is first turned into a
            // section index and then into the item's index inside that section.
            int sectionIndex = getSectionForAdapterPosition(getAdapterPosition());
            int itemIndex = getPositionOfItemInSection(sectionIndex, getAdapterPosition());

            // Bundle data is read at click time from the current list; code is captured by the
            // item-click lambda and later identifies the bundle to the view.
            final int code = subCategoryList.get(sectionIndex).getBundles().get(itemIndex).getOcsCode();
            String bundleName = subCategoryList.get(sectionIndex).getBundles().get(itemIndex).getName();
            String price = subCategoryList.get(sectionIndex).getBundles().get(itemIndex).getPay();
            String validityPhrase  = subCategoryList.get(sectionIndex).getBundles().get(itemIndex).getValidityPeriod();
            String value = subCategoryList.get(sectionIndex).getBundles().get(itemIndex).getGet();
            String validityTime = subCategoryList.get(sectionIndex).getBundles().get(itemIndex).getValidityTime();

            // showActionDialog treats index 0 as Buy and index 1 as the favorite action, which
            // matches the order in which the two entries are added below.
            BundlesDialogAdapter bundleDialogAdapter = new BundlesDialogAdapter((dialog, index, item) -> showActionDialog(itemView, index, dialog, code));
            bundleDialogAdapter.add(new MaterialSimpleListItem.Builder(itemView.getContext())
                    .content("Buy")
                    .backgroundColor(Color.WHITE)
                    .icon(R.drawable.ic_bundle_pay)
                    .build());
            bundleDialogAdapter.add(new MaterialSimpleListItem.Builder(itemView.getContext())
                    .content("Unfavorite")
                    .icon(R.drawable.ic_not_favorite)
                    .backgroundColor(Color.WHITE)
                    .build());
            // Cancel only dismisses the dialog. The two actions appear in a two-column grid. For
            // example, price 500, value 1GB, validity phrase 7 and time Days produce the message
            // Pay MK500, Get 1GB Valid for 7 Days.
            new MaterialDialog.Builder(itemView.getContext())
                    .title(bundleName)
                    .negativeText("Cancel")
                    .onNegative((dialog, which) -> {
                        dialog.dismiss();
                    })
                    .content("Pay MK" + price + ", Get " + value + " Valid for " + validityPhrase + " " + validityTime)
                    .adapter(bundleDialogAdapter, new GridLayoutManager(itemView.getContext(), 2, GridLayoutManager.VERTICAL, false)).show();
        }
        /**
         * Dismisses the dialog before passing the code to the view; any index other than 0 or 1
         * does nothing and leaves the dialog open.
         */
        private void showActionDialog(View itemView, int which, MaterialDialog dialog, int code) {
            if (which == 0) {
                dialog.dismiss();
                bundlesView.buyBundle(code);
            } else if (which == 1) {
                dialog.dismiss();
                bundlesView.removeFavorite(code);
            }
        }

    }

    /**
     * Row for a bundle not marked favourite. Its dialog offers Buy and Favorite, and adding is
     * refused once the count in MainActivity reaches 3.
     */
    public class NormalItemViewHolder extends ItemViewHolder implements View.OnClickListener {

        @BindView(R.id.tvBundleValue) TextView value;
        @BindView(R.id.tvValidity) TextView validity;
        @BindView(R.id.tvBundlePrice) TextView price;
        @BindView(R.id.tvBundleName) TextView name;
        @BindView(R.id.btnBadge) Button badge;
        @BindView(R.id.cdBundles) CardView cdBundles;
        @BindView(R.id.tvPromotion)
        TextView tvPromotion;


        NormalItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {


            int sectionIndex = getSectionForAdapterPosition(getAdapterPosition());
            int itemIndex = getPositionOfItemInSection(sectionIndex, getAdapterPosition());

            final int code = subCategoryList.get(sectionIndex).getBundles().get(itemIndex).getOcsCode();
            String bundleName = subCategoryList.get(sectionIndex).getBundles().get(itemIndex).getName();
            String price = subCategoryList.get(sectionIndex).getBundles().get(itemIndex).getPay();
            String validityPhrase  = subCategoryList.get(sectionIndex).getBundles().get(itemIndex).getValidityPeriod();
            String value = subCategoryList.get(sectionIndex).getBundles().get(itemIndex).getGet();
            String validityTime = subCategoryList.get(sectionIndex).getBundles().get(itemIndex).getValidityTime();

            // This passes the clicked view v, which is the row itself because the listener is set
            // on itemView.
            BundlesDialogAdapter bundleDialogAdapter = new BundlesDialogAdapter((dialog, index, item) -> showActionDialog(v, index, dialog, code));
            bundleDialogAdapter.add(new MaterialSimpleListItem.Builder(v.getContext())
                    .content("Buy")
                    .backgroundColor(Color.WHITE)
                    .icon(R.drawable.ic_bundle_pay)
                    .build());
            bundleDialogAdapter.add(new MaterialSimpleListItem.Builder(v.getContext())
                    .content("Favorite")
                    .icon(R.drawable.ic_favorite)
                    .backgroundColor(Color.WHITE)
                    .build());
            new MaterialDialog.Builder(v.getContext())
                    .title(bundleName)
                    .negativeText("Cancel")
                    .onNegative((dialog, which) -> {
                        dialog.dismiss();
                    })
                    .content("Pay MK" + price + ", Get " + value + " Valid for " + validityPhrase + " " + validityTime)
                    .adapter(bundleDialogAdapter, new GridLayoutManager(v.getContext(), 2, GridLayoutManager.VERTICAL, false)).show();
        }

        /**
         * Index 0 buys the bundle. Index 1 adds it as a favorite unless the limit below is
         * reached.
         */
        private void showActionDialog(View itemView, int which, MaterialDialog dialog, int code) {
            if (which == 0) {
                dialog.dismiss();
                bundlesView.buyBundle(code);
            } else if (which == 1) {
                dialog.dismiss();
               // MainActivity.favoriteBundles is only read here, not changed. At 3 or more the
               // view is not called and an alert states the limit. With 2 favorites, a third
               // request still reaches addFavoriteBundle.
               if (MainActivity.favoriteBundles >= 3) {
                    new AlertDialog.Builder(itemView.getContext())
                            .setMessage("You cannot add more than 3 favorite bundles")
                            .setNegativeButton("Ok", (dialog1, id) -> dialog1.cancel())
                            .show();
                } else {
                    bundlesView.addFavoriteBundle(code);
                }

            }
        }

    }

    /**
     * Header holder whose name field is filled by BundlesAdapter$HeaderViewHolder_ViewBinding and
     * set to the subcategory name in onBindHeaderViewHolder.
     */
    class HeaderViewHolder extends SectioningAdapter.HeaderViewHolder {

        @BindView(R.id.sectionHeaderName) TextView name;


        HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
