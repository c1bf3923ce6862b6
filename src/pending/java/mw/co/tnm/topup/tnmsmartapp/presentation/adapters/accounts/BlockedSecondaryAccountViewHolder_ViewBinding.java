/*
 * Fills and clears the phone and name views of BlockedSecondaryAccountViewHolder by their ids.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.adapters.accounts;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mw.co.tnm.topup.tnmsmartapp.R;

public class BlockedSecondaryAccountViewHolder_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which makes a repeated call throw.
   */
  private BlockedSecondaryAccountViewHolder target;

  public BlockedSecondaryAccountViewHolder_ViewBinding(BlockedSecondaryAccountViewHolder target,
      View source) {
    this.target = target;

    // Both views must exist in the row layout as TextViews; otherwise binding fails, naming the
    // quoted field.
    target.phone = Utils.findRequiredViewAsType(source, R.id.tvPhoneNumber, "field 'phone'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlockedSecondaryAccountViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the holder's references to the row's views.
    target.phone = null;
    target.name = null;
  }
}
