/*
 * Wires TopUpActivity's annotated fields and click handlers to the views of its layout using
 * ButterKnife helpers. The constructor looks up each view by id, assigns it to the activity's
 * field and attaches debounced click listeners that call topUp and captureVoucher. unbind reverses
 * this by nulling the fields and detaching the listeners. The two View fields keep the clickable
 * views so unbind can still reach them after the activity's own references are cleared.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.top_up;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import mw.co.tnm.topup.tnmsmartapp.R;

public class TopUpActivity_ViewBinding implements Unbinder {
  private TopUpActivity target;

  private View view2131230835;

  private View view2131230965;

  public TopUpActivity_ViewBinding(TopUpActivity target) {
    // With no explicit root, views are searched under the window's decor view, which holds the
    // content set by setContentView, so this must run after that call.
    this(target, target.getWindow().getDecorView());
  }

  public TopUpActivity_ViewBinding(final TopUpActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw an exception naming the field when the id is absent or the
    // view has another type.
    target.inputPhone = Utils.findRequiredViewAsType(source, R.id.inputPhone, "field 'inputPhone'", TextInputLayout.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.editTextPhone, "field 'phone'", EditText.class);
    target.inputVoucher = Utils.findRequiredViewAsType(source, R.id.inputCode, "field 'inputVoucher'", TextInputLayout.class);
    target.voucher = Utils.findRequiredViewAsType(source, R.id.editTextVoucherNumber, "field 'voucher'", EditText.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.imgContacts = Utils.findRequiredViewAsType(source, R.id.imgContacts, "field 'imgContacts'", ImageView.class);
    target.topUpLayout = Utils.findRequiredViewAsType(source, R.id.topUpLayout, "field 'topUpLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.buttonTopUp, "method 'topUp'");
    view2131230835 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.topUp();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageButtonVoucher, "method 'captureVoucher'");
    view2131230965 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.captureVoucher();
      }
    });
  }

  @Override
  public void unbind() {
    TopUpActivity target = this.target;
    // A second unbind is an error, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputPhone = null;
    target.phone = null;
    target.inputVoucher = null;
    target.voucher = null;
    target.toolbar = null;
    target.imgContacts = null;
    target.topUpLayout = null;

    // Removing the listeners stops the views from holding callbacks into the activity.
    view2131230835.setOnClickListener(null);
    view2131230835 = null;
    view2131230965.setOnClickListener(null);
    view2131230965 = null;
  }
}
