/*
 * Wires ServicesUsageFragment to its layout. The constructor finds both check boxes and the Next
 * and Back buttons in the source view and routes button clicks to next() and back(). unbind runs
 * once: it nulls the fragment's check box fields, detaches both listeners and drops the stored
 * button views. The button views are held only so unbind can reach them.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.settings.rate_us.services_use;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mw.co.tnm.topup.tnmsmartapp.R;

public class ServicesUsageFragment_ViewBinding implements Unbinder {
  private ServicesUsageFragment target;

  private View nextButtonView;

  private View backButtonView;

  public ServicesUsageFragment_ViewBinding(final ServicesUsageFragment target, View source) {
    this.target = target;

    View view;
    // Both check boxes must exist in the layout as CheckBox views, or binding throws.
    target.cbPersonal = Utils.findRequiredViewAsType(source, R.id.cbPersonal, "field 'cbPersonal'", CheckBox.class);
    target.cbBusiness = Utils.findRequiredViewAsType(source, R.id.cbBusiness, "field 'cbBusiness'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btnNext, "method 'next'");
    nextButtonView = view;
    // Debounced, so a quick double tap runs next() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.next();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'back'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    ServicesUsageFragment target = this.target;
    // Calling unbind a second time throws rather than clearing null references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields and listeners removes these cross-references, so neither the fragment
    // nor the views stay reachable through them.
    target.cbPersonal = null;
    target.cbBusiness = null;

    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
