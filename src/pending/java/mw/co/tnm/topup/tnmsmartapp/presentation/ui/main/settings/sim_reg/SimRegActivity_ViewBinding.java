/*
 * Wires SimRegActivity's view fields to views found under a root view and clears them again.
 * ButterKnife.bind(activity) uses the one-argument constructor, which searches the window's decor
 * view, so whichever layout is current at that moment decides what is found. Only the toolbar is
 * required; every other field is looked up optionally and becomes null when its id is missing,
 * which lets one field set serve the registration, individual and business layouts. unbind nulls
 * every field and the stored target, so the activity no longer holds those views.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.settings.sim_reg;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mw.co.tnm.topup.tnmsmartapp.R;

public class SimRegActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks this binding as already released.
   */
  private SimRegActivity target;

  public SimRegActivity_ViewBinding(SimRegActivity target) {
    // The decor view is used as the root so that any id in the window's current content is
    // reachable.
    this(target, target.getWindow().getDecorView());
  }

  public SimRegActivity_ViewBinding(SimRegActivity target, View source) {
    this.target = target;

    // Required lookup: it throws IllegalStateException naming field 'toolbar' if the id is absent
    // or is not a Toolbar, so every layout must contain it before binding.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Optional lookups return null for a missing id but still throw if the view exists with a
    // different type.
    target.tvPhoneNumber = Utils.findOptionalViewAsType(source, R.id.tvPhoneNumber, "field 'tvPhoneNumber'", TextView.class);
    target.tvGender = Utils.findOptionalViewAsType(source, R.id.tvGender, "field 'tvGender'", TextView.class);
    target.dob = Utils.findOptionalViewAsType(source, R.id.dob, "field 'dob'", TextView.class);
    target.tvName = Utils.findOptionalViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.idNumber = Utils.findOptionalViewAsType(source, R.id.tv_idNumber, "field 'idNumber'", TextView.class);
    target.idType = Utils.findOptionalViewAsType(source, R.id.tv_idType, "field 'idType'", TextView.class);
    target.idExpiry = Utils.findOptionalViewAsType(source, R.id.tv_idExpiry, "field 'idExpiry'", TextView.class);
    target.tv_postalAddress = Utils.findOptionalViewAsType(source, R.id.tv_postalAddress, "field 'tv_postalAddress'", TextView.class);
    target.tv_resAddress = Utils.findOptionalViewAsType(source, R.id.tv_resAddress, "field 'tv_resAddress'", TextView.class);
    target.tv_associatedNumber = Utils.findOptionalViewAsType(source, R.id.tv_associatedNumber, "field 'tv_associatedNumber'", TextView.class);
    target.tv_linkedNumbs = Utils.findOptionalViewAsType(source, R.id.tv_linkedNumbs, "field 'tv_linkedNumbs'", TextView.class);
    target.tv_entityName = Utils.findOptionalViewAsType(source, R.id.tv_entityName, "field 'tv_entityName'", TextView.class);
    target.tv_certificateType = Utils.findOptionalViewAsType(source, R.id.tv_certificateType, "field 'tv_certificateType'", TextView.class);
    target.tv_certificateNumber = Utils.findOptionalViewAsType(source, R.id.tv_certificateNumber, "field 'tv_certificateNumber'", TextView.class);
    target.tv_certificateExpiry = Utils.findOptionalViewAsType(source, R.id.tv_certificateExpiry, "field 'tv_certificateExpiry'", TextView.class);
    target.tv_certTypeLbl = Utils.findOptionalViewAsType(source, R.id.tv_certTypeLbl, "field 'tv_certTypeLbl'", TextView.class);
    target.linkedNumbs = Utils.findOptionalViewAsType(source, R.id.linkedNumbs, "field 'linkedNumbs'", RelativeLayout.class);
    target.tv_postalLbl = Utils.findOptionalViewAsType(source, R.id.tv_postalLbl, "field 'tv_postalLbl'", TextView.class);
    // Plain findViewById with no type check, because the field is a generic View.
    target.view_postAddress = source.findViewById(R.id.view_postAddress);
    target.constraintLayout = Utils.findOptionalViewAsType(source, R.id.simreg, "field 'constraintLayout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    SimRegActivity target = this.target;
    // A second unbind fails fast instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call hits the check above.
    this.target = null;

    target.toolbar = null;
    target.tvPhoneNumber = null;
    target.tvGender = null;
    target.dob = null;
    target.tvName = null;
    target.idNumber = null;
    target.idType = null;
    target.idExpiry = null;
    target.tv_postalAddress = null;
    target.tv_resAddress = null;
    target.tv_associatedNumber = null;
    target.tv_linkedNumbs = null;
    target.tv_entityName = null;
    target.tv_certificateType = null;
    target.tv_certificateNumber = null;
    target.tv_certificateExpiry = null;
    target.tv_certTypeLbl = null;
    target.linkedNumbs = null;
    target.tv_postalLbl = null;
    target.view_postAddress = null;
    target.constraintLayout = null;
  }
}
