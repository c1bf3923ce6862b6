/*
 * Connects MpambaFragment to its inflated layout. The constructor fills the six widget fields and
 * attaches click listeners that call next and back; unbind clears both. The two View fields hold
 * the Next and Back buttons so that their listeners can be removed later.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.settings.rate_us.mpamba;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mw.co.tnm.topup.tnmsmartapp.R;

public class MpambaFragment_ViewBinding implements Unbinder {
  private MpambaFragment target;

  private View view2131230822;

  private View view2131230814;

  public MpambaFragment_ViewBinding(final MpambaFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws at bind time if the layout lacks the id or the view has a different type.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.rdPoor = Utils.findRequiredViewAsType(source, R.id.rdPoor, "field 'rdPoor'", RadioButton.class);
    target.rdAverage = Utils.findRequiredViewAsType(source, R.id.rdAverage, "field 'rdAverage'", RadioButton.class);
    target.rdGood = Utils.findRequiredViewAsType(source, R.id.rdGood, "field 'rdGood'", RadioButton.class);
    target.rdvGood = Utils.findRequiredViewAsType(source, R.id.rdvGood, "field 'rdvGood'", RadioButton.class);
    target.rdExcellent = Utils.findRequiredViewAsType(source, R.id.rdExcellent, "field 'rdExcellent'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.btnNext, "method 'next'");
    view2131230822 = view;
    // The debouncing listener ignores a click that follows straight after another, so a double tap
    // does not save the rating twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.next();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'back'");
    view2131230814 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    MpambaFragment target = this.target;
    // unbind may run only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioGroup = null;
    target.rdPoor = null;
    target.rdAverage = null;
    target.rdGood = null;
    target.rdvGood = null;
    target.rdExcellent = null;

    // Removing the listeners stops a late click from calling into the fragment after its fields
    // are nulled.
    view2131230822.setOnClickListener(null);
    view2131230822 = null;
    view2131230814.setOnClickListener(null);
    view2131230814 = null;
  }
}
