/*
 * Connects LoginActivity's five annotated fields to its layout views; unbind clears them and may
 * run only once.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import mw.co.tnm.topup.tnmsmartapp.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the decor view, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view has another type, so a layout missing any
    // of these views fails at bind time.
    target.inputLayoutPhoneNumber = Utils.findRequiredViewAsType(source, R.id.inputTextLoginPhoneNumber, "field 'inputLayoutPhoneNumber'", TextInputLayout.class);
    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.editTextLoginPhoneNumber, "field 'phoneNumber'", EditText.class);
    target.inputLayoutPassword = Utils.findRequiredViewAsType(source, R.id.inputTextPassword, "field 'inputLayoutPassword'", TextInputLayout.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.editTextPassword, "field 'password'", EditText.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.loginLayout, "field 'layout'", ScrollView.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Calling unbind twice throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputLayoutPhoneNumber = null;
    target.phoneNumber = null;
    target.inputLayoutPassword = null;
    target.password = null;
    target.layout = null;
  }
}
