/*
 * Wires the seven views of a favorite bundle row to the fields of a
 * BundlesAdapter.FavoriteItemViewHolder, and later releases them. The constructor looks up each
 * view by id inside the source view and stores it in the holder. unbind sets the same fields back
 * to null and can succeed only once per binding.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.adapters.bundles;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mw.co.tnm.topup.tnmsmartapp.R;

public class BundlesAdapter$FavoriteItemViewHolder_ViewBinding implements Unbinder {
  private BundlesAdapter.FavoriteItemViewHolder target;

  public BundlesAdapter$FavoriteItemViewHolder_ViewBinding(BundlesAdapter.FavoriteItemViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view has another
    // class, so the row layout must contain all seven ids with these types.
    target.value = Utils.findRequiredViewAsType(source, R.id.tvBundleValue, "field 'value'", TextView.class);
    target.validity = Utils.findRequiredViewAsType(source, R.id.tvValidity, "field 'validity'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.tvBundlePrice, "field 'price'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.tvBundleName, "field 'name'", TextView.class);
    target.badge = Utils.findRequiredViewAsType(source, R.id.btnBadge, "field 'badge'", Button.class);
    target.cdBundles = Utils.findRequiredViewAsType(source, R.id.cdBundles, "field 'cdBundles'", CardView.class);
    target.tvPromotion = Utils.findRequiredViewAsType(source, R.id.tvPromotion, "field 'tvPromotion'", TextView.class);
  }

  @Override
  public void unbind() {
    BundlesAdapter.FavoriteItemViewHolder target = this.target;
    // Clearing target before the fields makes a second unbind call throw instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.value = null;
    target.validity = null;
    target.price = null;
    target.name = null;
    target.badge = null;
    target.cdBundles = null;
    target.tvPromotion = null;
  }
}
