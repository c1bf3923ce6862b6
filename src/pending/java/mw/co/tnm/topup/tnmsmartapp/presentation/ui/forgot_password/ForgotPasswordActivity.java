/*
 * Screen that collects a phone number and asks the backend to start a password reset through
 * ForgotPasswordPresenter; the activity acts as both the presenter's view and its Context. A tap
 * on the request button hides the keyboard, shows a progress dialog and calls requestReset, and
 * the presenter then calls back one of the result methods. On success the auth session is cleared,
 * ResetPasswordActivity opens and this screen closes. Each failure path instead dismisses the
 * dialog and shows a Snackbar on the root layout.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.ui.forgot_password;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;

import dmax.dialog.SpotsDialog;

import mw.co.tnm.topup.tnmsmartapp.R;
import mw.co.tnm.topup.tnmsmartapp.TNMSmartApp;
import mw.co.tnm.topup.tnmsmartapp.helpers.SessionManager;
import mw.co.tnm.topup.tnmsmartapp.helpers.SharedPreferenceManager;
import mw.co.tnm.topup.tnmsmartapp.presentation.ui.reset_password.ResetPasswordActivity;

public class ForgotPasswordActivity extends AppCompatActivity implements ForgotPasswordViewInterface {
    @BindView(R.id.editTextForgot) EditText phoneNumber;
    @BindView(R.id.inputTextPhone) TextInputLayout phoneNumberInput;
    @BindView(R.id.forgot) ConstraintLayout constraintLayout;
    @BindView(R.id.toolbar) Toolbar toolbar;

    /**
     * These fields are assigned in onCreate, except dialog, which stays null until the first
     * request is sent.
     */
    Unbinder unbinder;
    SessionManager sessionManager;
    ForgotPasswordPresenter presenter;
    AlertDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);

        unbinder = ButterKnife.bind(this);

        sessionManager = new SessionManager(this);

        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null)
            actionBar.setDisplayHomeAsUpEnabled(true);

        // The activity is passed twice: once as the view interface and once as the Context used
        // for the connectivity check.
        presenter = new ForgotPasswordPresenter(this,
                TNMSmartApp.get().getSmartAppService(),
                this,
                new SharedPreferenceManager(this));
    }

    @Override
    public String getPhoneNumber() {
        return phoneNumber.getText().toString();
    }

    @Override
    public void showPhoneNumberError(String error) {
        // The passed error text is not used: the field always shows the fixed prompt, and the
        // progress dialog is closed if one exists.
        if (dialog != null) dialog.dismiss();

        phoneNumberInput.setError("Please enter your phone number");
    }

    @Override
    public void goToResetPasswordActivity() {
        if (dialog != null) dialog.dismiss();

        // The auth session is cleared before the reset session is created, and finish then keeps
        // Back from returning to this form.
        if (sessionManager != null)
            sessionManager.clearAuthSession();

        if (sessionManager != null)
            sessionManager.createResetPasswordSession();

        startActivity(new Intent(ForgotPasswordActivity.this, ResetPasswordActivity.class));
        finish();
    }

    @Override
    public void showHTTPExceptionError(String message) {
        // Each Snackbar method shows nothing while dialog is still null, which is the case until a
        // request has been started from this screen.
        if (dialog != null && constraintLayout != null) {
            dialog.dismiss();
            Snackbar.make(constraintLayout, message, Snackbar.LENGTH_LONG).show();
        }
    }

    @Override
    public void showError() {
        if (dialog != null && constraintLayout != null) {
            dialog.dismiss();
            Snackbar.make(constraintLayout, "Account not found, please register first.", Snackbar.LENGTH_LONG)
                    .show();
        }
    }

    @Override
    public void showTimeoutError(String error) {
        if (dialog != null && constraintLayout != null) {
            dialog.dismiss();
            Snackbar.make(constraintLayout, error, Snackbar.LENGTH_LONG).show();
        }
    }

    @Override
    public void showConnectionError(String error) {
        if (dialog != null && constraintLayout != null) {
            dialog.dismiss();
            Snackbar.make(constraintLayout, error, Snackbar.LENGTH_LONG).show();
        }
    }

    public void onRequestResetClick(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // The dialog and the request both sit inside this focus check, so with no focused view a
        // tap hides no keyboard, shows no dialog and sends no request.
        if (inputMethodManager != null && getCurrentFocus() != null) {
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);

            // Each tap builds a new dialog that replaces the earlier one; the result methods
            // dismiss whichever dialog is current.
            dialog = new SpotsDialog.Builder().setContext(this)
                    .setMessage("Resetting password...")
                    .build();
            dialog.show();

            presenter.requestReset();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();

        // The Up arrow behaves like Back, which finishes this activity; the item is still passed
        // to super for the return value.
        if (itemId == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }
}
