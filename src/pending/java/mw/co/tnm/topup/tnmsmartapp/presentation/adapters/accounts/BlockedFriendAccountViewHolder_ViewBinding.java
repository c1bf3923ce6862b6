/*
 * Fills and clears the three bound views of BlockedFriendAccountViewHolder by their ids.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.adapters.accounts;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mw.co.tnm.topup.tnmsmartapp.R;

public class BlockedFriendAccountViewHolder_ViewBinding implements Unbinder {
  /**
   * Becomes null once unbind has run, which is how a second unbind is detected.
   */
  private BlockedFriendAccountViewHolder target;

  public BlockedFriendAccountViewHolder_ViewBinding(BlockedFriendAccountViewHolder target,
      View source) {
    this.target = target;

    // Each view must exist in the row layout with the given type; the quoted field name identifies
    // which one failed in the error raised otherwise.
    target.icon = Utils.findRequiredViewAsType(source, R.id.iconThumbnail, "field 'icon'", ImageView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.tvPhoneNumber, "field 'phone'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlockedFriendAccountViewHolder target = this.target;
    // A repeated unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the holder's references to the row's views.
    target.icon = null;
    target.phone = null;
    target.name = null;
  }
}
