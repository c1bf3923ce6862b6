/*
 * Connects a ParentAccountViewHolder to its phone and name views by id, checking each view's type,
 * and releases them in unbind. unbind may be called only once.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.adapters.accounts;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mw.co.tnm.topup.tnmsmartapp.R;

public class ParentAccountViewHolder_ViewBinding implements Unbinder {
  private ParentAccountViewHolder target;

  public ParentAccountViewHolder_ViewBinding(ParentAccountViewHolder target, View source) {
    this.target = target;

    target.phone = Utils.findRequiredViewAsType(source, R.id.tvPhoneNumber, "field 'phone'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'name'", TextView.class);
  }

  @Override
  public void unbind() {
    ParentAccountViewHolder target = this.target;
    // Calling unbind a second time throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phone = null;
    target.name = null;
  }
}
