/*
 * Maps the forgot-password layout onto ForgotPasswordActivity fields: editTextForgot to
 * phoneNumber, inputTextPhone to phoneNumberInput, forgot to constraintLayout, plus the toolbar.
 * The one-argument constructor searches the window's decor view, and each lookup fails immediately
 * if its id is missing or has another type.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.ui.forgot_password;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import mw.co.tnm.topup.tnmsmartapp.R;

public class ForgotPasswordActivity_ViewBinding implements Unbinder {
    private ForgotPasswordActivity target;

    public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target, View source) {
        this.target = target;

        target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.editTextForgot, "field 'phoneNumber'", EditText
                .class);
        target.phoneNumberInput = Utils.findRequiredViewAsType(source, R.id.inputTextPhone, "field 'phoneNumberInput'",
                TextInputLayout.class);
        target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.forgot, "field 'constraintLayout'",
                ConstraintLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        ForgotPasswordActivity target = this.target;
        // unbind works once: target is nulled before the fields, so a second call throws
        // IllegalStateException. After the first call, the activity's Snackbar checks see a null
        // constraintLayout.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.phoneNumber = null;
        target.phoneNumberInput = null;
        target.constraintLayout = null;
        target.toolbar = null;
    }
}
