/*
 * Connects RegisterActivity's annotated fields to views in its layout by resource ID and routes
 * clicks on the register button to onRegisterButtonClicked. Construction looks up every view and
 * fails if any required one is absent or of the wrong type. unbind reverses the work: it nulls
 * each field and removes the click listener, and it may run only once.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.ui.register;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import mw.co.tnm.topup.tnmsmartapp.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View view7f080071;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the ID is missing from the layout; the description names both the field and the
    // click method for the error message.
    view = Utils.findRequiredView(source, R.id.buttonRegister, "field 'registerButton' and method 'onRegisterButtonClicked'");
    target.registerButton = Utils.castView(view, R.id.buttonRegister, "field 'registerButton'", Button.class);
    // The button is kept here so unbind can remove its click listener.
    view7f080071 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onRegisterButtonClicked();
      }
    });
    target.passwordTextInput = Utils.findRequiredViewAsType(source, R.id.inputTextPassword, "field 'passwordTextInput'", TextInputLayout.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.editTextPassword, "field 'password'", EditText.class);
    target.confirmPasswordTextInput = Utils.findRequiredViewAsType(source, R.id.inputTextConfirmPassword, "field 'confirmPasswordTextInput'", TextInputLayout.class);
    target.confirmPassword = Utils.findRequiredViewAsType(source, R.id.editTextConfirmPassword, "field 'confirmPassword'", EditText.class);
    target.registerLayout = Utils.findRequiredViewAsType(source, R.id.registerLayout, "field 'registerLayout'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.iconReg = Utils.findRequiredViewAsType(source, R.id.iconReg, "field 'iconReg'", ImageView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // Clearing target first makes a second unbind fail loudly instead of silently nulling fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.registerButton = null;
    target.passwordTextInput = null;
    target.password = null;
    target.confirmPasswordTextInput = null;
    target.confirmPassword = null;
    target.registerLayout = null;
    target.toolbar = null;
    target.iconReg = null;
    target.tvPhone = null;

    // Removing the listener drops the button's reference to the activity.
    view7f080071.setOnClickListener(null);
    view7f080071 = null;
  }
}
