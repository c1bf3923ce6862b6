/*
 * Registration screen that collects a password and its confirmation for the phone number held by
 * the launcher, then hands validation and the server call to a RegisterPresenter. A click shows a
 * progress dialog and calls the presenter. The presenter then answers through exactly one of the
 * RegisterViewInterface methods, and each of those dismisses that dialog first. Success stores a
 * login session and replaces this screen with device verification. On destroy the presenter is
 * detached, so a late server answer touches nothing here.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.ui.register;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;

import dmax.dialog.SpotsDialog;

import mw.co.tnm.topup.tnmsmartapp.R;
import mw.co.tnm.topup.tnmsmartapp.TNMSmartApp;
import mw.co.tnm.topup.tnmsmartapp.helpers.SessionManager;
import mw.co.tnm.topup.tnmsmartapp.helpers.SharedPreferenceManager;
import mw.co.tnm.topup.tnmsmartapp.presentation.ui.launcher.LauncherActivity;
import mw.co.tnm.topup.tnmsmartapp.presentation.ui.verify_device.VerifyDeviceActivity;

public class RegisterActivity extends AppCompatActivity implements RegisterViewInterface {
    private RegisterPresenter presenter;
    //binding views
    @BindView(R.id.buttonRegister)
    Button registerButton;
    @BindView(R.id.inputTextPassword)
    TextInputLayout passwordTextInput;
    @BindView(R.id.editTextPassword)
    EditText password;
    @BindView(R.id.inputTextConfirmPassword)
    TextInputLayout confirmPasswordTextInput;
    @BindView(R.id.editTextConfirmPassword)
    EditText confirmPassword;
    @BindView(R.id.registerLayout)
    LinearLayout registerLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iconReg)
    ImageView iconReg;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    Unbinder unbinder;
    InputMethodManager inputManager;
    /**
     * Progress dialog shared by all outcome methods; it is shown on each register click and
     * dismissed by whichever method the presenter calls.
     */
    AlertDialog dialog;


    private SessionManager sessionManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        dialog = new SpotsDialog.Builder().setContext(this).setMessage("Registering Account...").build();
        // Binding must follow setContentView because the views are looked up in the inflated
        // layout; the Unbinder is kept so onDestroy can release them.
        unbinder = ButterKnife.bind(this);
        sessionManager = new SessionManager(this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // The presenter keeps the application context rather than this activity, and it receives
        // this activity as the view it reports to.
        presenter = new RegisterPresenter(
                this,
                TNMSmartApp.get().getSmartAppService(),
                getApplicationContext(),
                new SharedPreferenceManager(this)
        );
        // getPhoneNumber reads this label back, so the number registered is whatever the
        // launcher's static field held when this screen was created.
        tvPhone.setText(LauncherActivity.customerNumber);
    }

    @OnClick(R.id.buttonRegister)
    public void onRegisterButtonClicked() {
        inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (getCurrentFocus() == null) {
            return;
        }
        // The keyboard is hidden using the focused view's window token so the progress dialog and
        // any later snackbar are not covered.
        inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
        // Shown before validation runs; a local validation failure dismisses it again almost at
        // once through the matching show method.
        dialog.show();
        presenter.onRegisterButtonClicked();
    }

    @Override
    public String getPassword() {
        return password.getText().toString();
    }

    @Override
    public void showPasswordError(String error) {
        if (dialog != null) {
            dialog.dismiss();
        }
        // The message appears under the password field itself, unlike mismatch and strength
        // errors, which use a snackbar.
        passwordTextInput.setError(error);
    }

    @Override
    public String getConfirmPassword() {
        return confirmPassword.getText().toString();
    }

    @Override
    public void showConfirmPasswordError(String error) {
        if (dialog != null) {
            dialog.dismiss();
        }
        confirmPasswordTextInput.setError(error);
    }

    @Override
    public void showPasswordMismatchError(String error) {
        if (dialog != null) {
            dialog.dismiss();
        }
        Snackbar.make(registerLayout, error, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void showPasswordNotStrongError(String error) {
        if (dialog != null) {
            dialog.dismiss();
        }
        Snackbar.make(registerLayout, error, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void goToVerificationActivity() {
        if (dialog != null) {
            dialog.dismiss();
        }
        // The session is created before navigating, and finish removes this screen so going back
        // from verification does not return to it.
        sessionManager.createLoginSession();
        Intent intent = new Intent(RegisterActivity.this, VerifyDeviceActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * The lambda parameter named dialog hides the progress dialog field, so cancel closes this
     * alert only. Only the three server-error methods below call it.
     */
    public void showRegistrationError(String message) {
        AlertDialog alertDialog = new AlertDialog.Builder(this).
                setTitle("Registration Error")
                .setMessage(message)
                .setPositiveButton("OK", (dialog, which) -> {
                    dialog.cancel();
                }).create();

        alertDialog.show();
    }

    @Override
    public void showAccountExistError() {
        if (dialog != null) {
            dialog.dismiss();
        }
        showRegistrationError("Account already exists");
    }

    @Override
    public void showVerificationFailedError() {
        if (dialog != null) {
            dialog.dismiss();
        }
        showRegistrationError("Verification failed, your details may be wrong");
    }

    @Override
    public void showLoginFailedError() {
        if (dialog != null) {
            dialog.dismiss();
        }
        showRegistrationError("Login failed");
    }

    @Override
    public void showConnectionError(String error) {
        if (dialog != null) {
            dialog.dismiss();
        }
        Snackbar.make(registerLayout, error, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow, enabled in onCreate, behaves like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public String getPhoneNumber() {
        return tvPhone.getText().toString();
    }

    @Override
    protected void onDestroy() {
        // A registration answered after this touches nothing of the destroyed screen.
        presenter.detachView();
        // Dismissing here keeps the progress dialog from outliving the activity window it was
        // shown in.
        if (dialog != null) {
            dialog.dismiss();
        }
        super.onDestroy();
        // Unbinding runs after super.onDestroy and sets every bound view field to null, so nothing
        // may read them afterwards.
        unbinder.unbind();
    }
}
