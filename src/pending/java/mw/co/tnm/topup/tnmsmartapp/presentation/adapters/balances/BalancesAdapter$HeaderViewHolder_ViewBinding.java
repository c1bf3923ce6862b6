/*
 * Assigns the icon, name and value views of a BalancesAdapter header row by id under the source
 * view, and clears all three on unbind so the holder stops referencing them.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.adapters.balances;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mw.co.tnm.topup.tnmsmartapp.R;

public class BalancesAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private BalancesAdapter.HeaderViewHolder target;

  public BalancesAdapter$HeaderViewHolder_ViewBinding(BalancesAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another type, rather than leaving
    // the field null.
    target.icon = Utils.findRequiredViewAsType(source, R.id.balance_icon, "field 'icon'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.balance_name, "field 'name'", TextView.class);
    target.value = Utils.findRequiredViewAsType(source, R.id.balance_value, "field 'value'", TextView.class);
  }

  @Override
  public void unbind() {
    BalancesAdapter.HeaderViewHolder target = this.target;
    // Target is cleared on the first call, so a second unbind fails instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.name = null;
    target.value = null;
  }
}
