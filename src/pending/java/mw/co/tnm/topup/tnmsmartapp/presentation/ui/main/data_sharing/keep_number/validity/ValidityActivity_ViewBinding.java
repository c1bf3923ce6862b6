/*
 * Wires the activity's annotated fields to views found in its layout and routes clicks on the
 * check button to checkValidity. unbind clears those references and the listener, and it may run
 * only once.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.data_sharing.keep_number.validity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mw.co.tnm.topup.tnmsmartapp.R;

public class ValidityActivity_ViewBinding implements Unbinder {
  private ValidityActivity target;

  private View btnCheckValidity;

  public ValidityActivity_ViewBinding(ValidityActivity target) {
    // Uses the window's decor view as the search root, so every view is looked up across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  public ValidityActivity_ViewBinding(final ValidityActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.imgContacts = Utils.findRequiredViewAsType(source, R.id.imgContacts, "field 'imgContacts'", ImageView.class);
    target.editTextPhone = Utils.findRequiredViewAsType(source, R.id.editTextPhone, "field 'editTextPhone'", EditText.class);
    target.validityLayout = Utils.findRequiredViewAsType(source, R.id.validityLayout, "field 'validityLayout'", LinearLayout.class);
    // Kept in a field so that unbind can detach the listener later.
    view = Utils.findRequiredView(source, R.id.btnCheckValidity, "method 'checkValidity'");
    btnCheckValidity = view;
    // ButterKnife's debouncing listener drops a repeated click that arrives before the pending one
    // is handled, so rapid taps do not start the check twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.checkValidity();
      }
    });
  }

  @Override
  public void unbind() {
    ValidityActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.imgContacts = null;
    target.editTextPhone = null;
    target.validityLayout = null;

    btnCheckValidity.setOnClickListener(null);
    btnCheckValidity = null;
  }
}
