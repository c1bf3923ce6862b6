/*
 * Connects ResetPasswordActivity's annotated fields to views in its layout and routes taps on the
 * reset button and the cancel link to the activity's handlers; unbind undoes both. Every lookup is
 * required, so a missing or wrongly typed view fails at bind time with an error naming the field
 * or method involved.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.ui.reset_password;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import mw.co.tnm.topup.tnmsmartapp.R;

public class ResetPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; once it is null the binding counts as cleared.
   */
  private ResetPasswordActivity target;

  /**
   * Kept so unbind can detach the reset button's click listener.
   */
  private View view7f080072;

  /**
   * Kept so unbind can detach the cancel link's click listener.
   */
  private View view7f080248;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set.
   */
  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ResetPasswordActivity_ViewBinding(final ResetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type; the
    // description string goes into that message.
    target.inputResetCode = Utils.findRequiredViewAsType(source, R.id.inputTextResetCode, "field 'inputResetCode'", TextInputLayout.class);
    target.resetCode = Utils.findRequiredViewAsType(source, R.id.editTextResetCode, "field 'resetCode'", EditText.class);
    target.inputNewPassword = Utils.findRequiredViewAsType(source, R.id.inputTextNewPassword, "field 'inputNewPassword'", TextInputLayout.class);
    target.newPassword = Utils.findRequiredViewAsType(source, R.id.editTextNewPassword, "field 'newPassword'", EditText.class);
    target.inputConfirmNewPassword = Utils.findRequiredViewAsType(source, R.id.inputTextConfirmNewPassword, "field 'inputConfirmNewPassword'", TextInputLayout.class);
    target.confirmNewPassword = Utils.findRequiredViewAsType(source, R.id.editTextConfirmNewPassword, "field 'confirmNewPassword'", EditText.class);
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.resetLayout, "field 'constraintLayout'", ConstraintLayout.class);
    target.resendSMS = Utils.findRequiredViewAsType(source, R.id.textViewResend, "field 'resendSMS'", Button.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The reset button is looked up once and used for both the field and the click handler, which
    // is why the description names both.
    view = Utils.findRequiredView(source, R.id.buttonResetPassword, "field 'buttonResetPassword' and method 'onResetPasswordClick'");
    target.buttonResetPassword = Utils.castView(view, R.id.buttonResetPassword, "field 'buttonResetPassword'", Button.class);
    view7f080072 = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so a quick double tap triggers one
    // reset attempt.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResetPasswordClick();
      }
    });
    // The cancel link has no field; only its view is stored so its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.textViewCancelRequest, "method 'onCancelResetRequest'");
    view7f080248 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelResetRequest();
      }
    });
  }

  @Override
  public void unbind() {
    ResetPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops this binding's references from the activity to its views.
    target.inputResetCode = null;
    target.resetCode = null;
    target.inputNewPassword = null;
    target.newPassword = null;
    target.inputConfirmNewPassword = null;
    target.confirmNewPassword = null;
    target.constraintLayout = null;
    target.resendSMS = null;
    target.toolbar = null;
    target.buttonResetPassword = null;

    // Removing the listeners stops the views from calling back into the activity after unbinding.
    view7f080072.setOnClickListener(null);
    view7f080072 = null;
    view7f080248.setOnClickListener(null);
    view7f080248 = null;
  }
}
