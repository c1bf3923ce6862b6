/*
 * Connects a PrimaryAccountViewHolder's phone, name and profile image fields to views found by id
 * under a source view, then sets them back to null on unbind.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.adapters.accounts;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mw.co.tnm.topup.tnmsmartapp.R;

public class PrimaryAccountViewHolder_ViewBinding implements Unbinder {
  private PrimaryAccountViewHolder target;

  public PrimaryAccountViewHolder_ViewBinding(PrimaryAccountViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, and the quoted text
    // names the field in that error.
    target.phone = Utils.findRequiredViewAsType(source, R.id.tvPhoneNumber, "field 'phone'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'name'", TextView.class);
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.iconThumbnail, "field 'profileImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    PrimaryAccountViewHolder target = this.target;
    // Target is nulled on the first unbind, so calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phone = null;
    target.name = null;
    target.profileImage = null;
  }
}
