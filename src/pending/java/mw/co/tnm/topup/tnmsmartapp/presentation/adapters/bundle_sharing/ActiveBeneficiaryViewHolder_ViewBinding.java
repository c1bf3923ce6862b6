/*
 * Assigns an ActiveBeneficiaryViewHolder's icon, phone, name and expiry views by id under the
 * source view. Unbind sets those four fields back to null.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.adapters.bundle_sharing;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mw.co.tnm.topup.tnmsmartapp.R;

public class ActiveBeneficiaryViewHolder_ViewBinding implements Unbinder {
  private ActiveBeneficiaryViewHolder target;

  public ActiveBeneficiaryViewHolder_ViewBinding(ActiveBeneficiaryViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view type differs, and the quoted field name
    // appears in the message.
    target.icon = Utils.findRequiredViewAsType(source, R.id.iconThumbnail, "field 'icon'", ImageView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.tvPhoneNumber, "field 'phone'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'name'", TextView.class);
    target.tvExpiryTime = Utils.findRequiredViewAsType(source, R.id.tvExpiryTime, "field 'tvExpiryTime'", TextView.class);
  }

  @Override
  public void unbind() {
    ActiveBeneficiaryViewHolder target = this.target;
    // Target is cleared on the first unbind, so calling it twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.phone = null;
    target.name = null;
    target.tvExpiryTime = null;
  }
}
