/*
 * Assigns the four text views of a BalancesAdapter item row by id under the source view: value,
 * purchase date, expiry and badge. Unbind sets all four back to null.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.adapters.balances;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mw.co.tnm.topup.tnmsmartapp.R;

public class BalancesAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private BalancesAdapter.ItemViewHolder target;

  public BalancesAdapter$ItemViewHolder_ViewBinding(BalancesAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws, and the quoted field name appears in that
    // error message.
    target.balance_value = Utils.findRequiredViewAsType(source, R.id.balance_value, "field 'balance_value'", TextView.class);
    target.purchase_date = Utils.findRequiredViewAsType(source, R.id.purchase_date, "field 'purchase_date'", TextView.class);
    target.balance_expiry = Utils.findRequiredViewAsType(source, R.id.balance_expiry, "field 'balance_expiry'", TextView.class);
    target.tvBadge = Utils.findRequiredViewAsType(source, R.id.tvBadge, "field 'tvBadge'", TextView.class);
  }

  @Override
  public void unbind() {
    BalancesAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind throw "Bindings already cleared."
    this.target = null;

    target.balance_value = null;
    target.purchase_date = null;
    target.balance_expiry = null;
    target.tvBadge = null;
  }
}
