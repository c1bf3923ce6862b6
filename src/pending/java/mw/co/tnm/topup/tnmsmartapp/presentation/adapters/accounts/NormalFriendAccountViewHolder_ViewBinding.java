/*
 * Connects a NormalFriendAccountViewHolder to its row views and releases them again. The
 * constructor looks up icon, phone and name by id, checking each view's type. unbind clears them,
 * and it may be called only once.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.adapters.accounts;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mw.co.tnm.topup.tnmsmartapp.R;

public class NormalFriendAccountViewHolder_ViewBinding implements Unbinder {
  private NormalFriendAccountViewHolder target;

  public NormalFriendAccountViewHolder_ViewBinding(NormalFriendAccountViewHolder target,
      View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.iconThumbnail, "field 'icon'", ImageView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.tvPhoneNumber, "field 'phone'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'name'", TextView.class);
  }

  @Override
  public void unbind() {
    NormalFriendAccountViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's own reference is dropped before the holder's fields are cleared.
    this.target = null;

    target.icon = null;
    target.phone = null;
    target.name = null;
  }
}
