/*
 * Connects the view fields of VerifyAccountActivity that carry @BindView to views in its layout,
 * and clears them again. Binding happens once in the constructor, and unbind may then run once.
 * The activity's null checks on constraintLayout depend on this clearing.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.settings.accounts.verify_account;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import mw.co.tnm.topup.tnmsmartapp.R;

public class VerifyAccountActivity_ViewBinding implements Unbinder {
    private VerifyAccountActivity target;

    public VerifyAccountActivity_ViewBinding(VerifyAccountActivity target) {
        // Without an explicit source view, lookups start from the window's decor view, which holds
        // the content set by setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public VerifyAccountActivity_ViewBinding(VerifyAccountActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is missing or the view has
        // another type, so binding before setContentView fails at once.
        target.textInputLayout = Utils.findRequiredViewAsType(source, R.id.verificationCodeTI, "field 'textInputLayout'", TextInputLayout.class);
        target.verificationCode = Utils.findRequiredViewAsType(source, R.id.verificationCode, "field 'verificationCode'", EditText.class);
        target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.layoutVerifyAccount, "field 'constraintLayout'", ConstraintLayout.class);
        target.verifyAccount = Utils.findRequiredViewAsType(source, R.id.buttonVerify, "field 'verifyAccount'", Button.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.verifyTextView = Utils.findRequiredViewAsType(source, R.id.verifyTextView, "field 'verifyTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        VerifyAccountActivity target = this.target;
        // A second unbind throws instead of passing silently; the target reference is cleared
        // before the fields so this binding cannot be reused.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the activity's null check on constraintLayout skip snackbars
        // after destruction.
        target.textInputLayout = null;
        target.verificationCode = null;
        target.constraintLayout = null;
        target.verifyAccount = null;
        target.toolbar = null;
        target.verifyTextView = null;
    }
}
