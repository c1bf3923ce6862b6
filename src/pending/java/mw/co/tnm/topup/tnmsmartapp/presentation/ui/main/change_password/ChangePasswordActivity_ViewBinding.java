/*
 * Connects ChangePasswordActivity's annotated view fields to the views in its layout, and releases
 * them again. Construction looks up each of the seven ids under a root view and assigns the typed
 * result to the matching field. unbind nulls the same seven fields and can succeed only once per
 * instance.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.change_password;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import mw.co.tnm.topup.tnmsmartapp.R;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    // Without an explicit root, the activity window's decor view is searched, so the content view
    // must already be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class, and the quoted
    // field name is used in that error message.
    target.currentPasswordTI = Utils.findRequiredViewAsType(source, R.id.textInputLayoutPassword, "field 'currentPasswordTI'", TextInputLayout.class);
    target.currentPassword = Utils.findRequiredViewAsType(source, R.id.currentPasswordEditText, "field 'currentPassword'", EditText.class);
    target.newPasswordTI = Utils.findRequiredViewAsType(source, R.id.textInputLayoutNewPassword, "field 'newPasswordTI'", TextInputLayout.class);
    target.newPassword = Utils.findRequiredViewAsType(source, R.id.newPasswordEditText, "field 'newPassword'", EditText.class);
    target.confirmPasswordTI = Utils.findRequiredViewAsType(source, R.id.textInputLayoutConfirmPassword, "field 'confirmPasswordTI'", TextInputLayout.class);
    target.confirmPassword = Utils.findRequiredViewAsType(source, R.id.confirmPasswordEditText, "field 'confirmPassword'", EditText.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    ChangePasswordActivity target = this.target;
    // The target is cleared before the fields, so a second unbind call reaches this check and
    // throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views be released even while the activity object itself
    // is still held.
    target.currentPasswordTI = null;
    target.currentPassword = null;
    target.newPasswordTI = null;
    target.newPassword = null;
    target.confirmPasswordTI = null;
    target.confirmPassword = null;
    target.toolbar = null;
  }
}
