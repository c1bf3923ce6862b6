/*
 * Wires the seven views of a normal bundle row to a BundlesAdapter.NormalItemViewHolder and
 * releases them again. It looks up the same ids as the favorite row binding, because both holders
 * inflate the one bundle_item layout. unbind sets every bound field back to null.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.adapters.bundles;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mw.co.tnm.topup.tnmsmartapp.R;

public class BundlesAdapter$NormalItemViewHolder_ViewBinding implements Unbinder {
  private BundlesAdapter.NormalItemViewHolder target;

  public BundlesAdapter$NormalItemViewHolder_ViewBinding(BundlesAdapter.NormalItemViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of another class raises an exception naming the field, so no field is
    // left null after the constructor returns.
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
    BundlesAdapter.NormalItemViewHolder target = this.target;
    // A binding can be cleared once; a repeated call finds target null and throws.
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
