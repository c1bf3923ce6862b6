/*
 * Login screen: it prefills the phone number from the launcher, collects a password, and on the
 * login tap shows a progress dialog and hands off to LoginPresenter. The presenter reads inputs
 * back through the getters and answers through the show and go methods, and each of those first
 * dismisses the dialog. Field errors go on the input layouts, server errors into an alert, and
 * connection problems into a snackbar.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.ui.login;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.appcompat.app.AppCompatActivity;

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
import mw.co.tnm.topup.tnmsmartapp.presentation.ui.forgot_password.ForgotPasswordActivity;
import mw.co.tnm.topup.tnmsmartapp.presentation.ui.launcher.LauncherActivity;
import mw.co.tnm.topup.tnmsmartapp.presentation.ui.verify_device.VerifyDeviceActivity;

public class LoginActivity extends AppCompatActivity implements LoginViewInterface {

    @BindView(R.id.inputTextLoginPhoneNumber)
    TextInputLayout inputLayoutPhoneNumber;

    @BindView(R.id.editTextLoginPhoneNumber)
    EditText phoneNumber;

    @BindView(R.id.inputTextPassword)
    TextInputLayout inputLayoutPassword;

    @BindView(R.id.editTextPassword)
    EditText password;

    @BindView(R.id.loginLayout)
    ScrollView layout;
    /**
     * Kept so onDestroy can release the bindings.
     */
    Unbinder unbinder;
    private LoginPresenter presenter;
    SessionManager sessionManager;
    /**
     * A separate instance from the presenter's, used here only to read the stored FCM token.
     */
    private SharedPreferenceManager sharedPreferenceManager;
    Snackbar snackbar;

    AlertDialog dialog;

    @Override
    protected void onStart() {
        super.onStart();
        SessionManager sessionManager = new SessionManager(this);
        // Runs on each start, including returns from other screens.
        sessionManager.checkResetSessionStatus();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        unbinder = ButterKnife.bind(this);

        presenter = new LoginPresenter(this, TNMSmartApp.get().getSmartAppService(),
                this, new SharedPreferenceManager(this));
        sessionManager = new SessionManager(this);
        sharedPreferenceManager = new SharedPreferenceManager(this);

        // customerNumber is null if the launcher validated no number in this process; setText
        // shows null as empty text.
        phoneNumber.setText(LauncherActivity.customerNumber);
        // Focus goes to the password since the number is normally filled in already.
        password.requestFocus();
    }

    /**
     * A new dialog is built per tap and kept in the field so the view callbacks and onDestroy
     * dismiss the latest one.
     */
    public void onLoginButtonClick(View view) {
        dialog = new SpotsDialog.Builder()
                .setContext(this)
                .setMessage("Logging in...")
                .build();

        dialog.show();
        // Validation failures call back synchronously inside this call, dismissing the dialog
        // before the keyboard is hidden.
        presenter.onLoginButtonClick();

        // Passing null skips hiding the keyboard.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (imm != null && getCurrentFocus() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    @Override
    public String getPhoneNumber() {
        return phoneNumber.getText().toString();
    }

    @Override
    public String getFcmToken() {
        // Whatever is stored under FCM_TOKEN is sent with the login request as is.
        return sharedPreferenceManager.retrievePreference("FCM_TOKEN");
    }

    @Override
    public void showPhoneNumberError(String message) {
        if (dialog != null) dialog.dismiss();
        inputLayoutPhoneNumber.setError(message);
    }

    @Override
    public String getPassword() {
        return password.getText().toString();
    }

    @Override
    public void showPasswordError(String message) {
        if (dialog != null) dialog.dismiss();
        inputLayoutPassword.setError(message);
    }

    @Override
    public void goToVerificationActivity() {
        if (dialog != null) dialog.dismiss();
        // The login session is created before leaving for verification.
        new SessionManager(this).createLoginSession();
        startActivity(new Intent(this, VerifyDeviceActivity.class));
        // Finishing keeps back from returning to the login form.
        finish();
    }

    @Override
    public void showError(String message) {
        if (dialog != null) dialog.dismiss();
        // The lambda's dialog parameter is the alert itself, not the progress dialog field, so OK
        // only cancels the alert.
        new AlertDialog.Builder(this)
                .setTitle("Login Error")
                .setMessage(message)
                .setNegativeButton("OK", (dialog, which) -> dialog.cancel())
                .create().show();
    }

    @Override
    public void showConnectionError(String message) {
        if (dialog != null) dialog.dismiss();
        // Without a bound layout there is nowhere to anchor the snackbar, so the message is
        // dropped.
        if (layout == null) {
            return;
        }
        snackbar = Snackbar.make(layout, message, Snackbar.LENGTH_LONG);
        snackbar.show();
    }

    public void onForgotPasswordTextClick(View view) {
        startActivity(new Intent(this, ForgotPasswordActivity.class));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After default back handling, the task is sent to the background.
        this.moveTaskToBack(true);
    }

    @Override
    protected void onDestroy() {
        // A pending login answered after this shows nothing on the finished window.
        presenter.detachView();
        // Dismissing before the window goes away keeps the progress dialog's window from leaking.
        if (dialog != null) dialog.dismiss();
        super.onDestroy();
        // Unbinding last clears the view fields once the presenter can no longer reach them.
        unbinder.unbind();
    }
}
