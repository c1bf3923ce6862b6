/*
 * Binds the section title view of a BundlesAdapter.HeaderViewHolder by id and clears it on unbind,
 * which throws IllegalStateException once the binding is already cleared.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.adapters.bundles;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mw.co.tnm.topup.tnmsmartapp.R;

public class BundlesAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private BundlesAdapter.HeaderViewHolder target;

  public BundlesAdapter$HeaderViewHolder_ViewBinding(BundlesAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    // Throws if the header layout has no sectionHeaderName view that is a TextView.
    target.name = Utils.findRequiredViewAsType(source, R.id.sectionHeaderName, "field 'name'", TextView.class);
  }

  @Override
  public void unbind() {
    BundlesAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
  }
}
