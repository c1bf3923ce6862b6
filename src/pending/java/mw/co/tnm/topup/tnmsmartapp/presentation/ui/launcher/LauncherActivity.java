/*
 * Screen where the user types a phone number and taps Continue to find out which path the backend
 * assigns to it. Continue shows a progress dialog and hands off to LauncherPresenter, which reads
 * the number back through getPhoneNumber. The presenter later answers through one of the four
 * other LauncherView methods, and each of them first dismisses the dialog. The checked number is
 * left in the static customerNumber, where LoginActivity reads it to prefill its form.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.ui.launcher;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;

import dmax.dialog.SpotsDialog;

import mw.co.tnm.topup.tnmsmartapp.R;
import mw.co.tnm.topup.tnmsmartapp.TNMSmartApp;
import mw.co.tnm.topup.tnmsmartapp.helpers.SessionManager;
import mw.co.tnm.topup.tnmsmartapp.presentation.ui.PrivacyPolicyActivity;
import mw.co.tnm.topup.tnmsmartapp.presentation.ui.login.LoginActivity;
import mw.co.tnm.topup.tnmsmartapp.presentation.ui.register.RegisterActivity;

import pub.devrel.easypermissions.EasyPermissions;

public class LauncherActivity extends AppCompatActivity implements LauncherView {

    @BindView(R.id.launcherLayout)
    ScrollView launcherLayout;

    @BindView(R.id.buttonContinue)
    Button buttonContinue;

    @BindView(R.id.tINumber)
    TextInputLayout tINumber;

    @BindView(R.id.eTNumber)
    EditText eTNumber;

    /**
     * Written by LauncherPresenter just before the status request and read by LoginActivity; it
     * stays null until a number passes validation in this process.
     */
    public static String customerNumber;

    private LauncherPresenter presenter;
    private AlertDialog dialog;
    private static final int RESULT_PICK_CONTACT = 1001;
    private String[] PERMISSIONS = {"android.permission.READ_CONTACTS"
    };

    @Override
    protected void onStart() {
        super.onStart();

        SessionManager sessionManager = new SessionManager(this);
        // Until the privacy policy is accepted, each start sends the user to that screen and
        // closes this one.
        if (!sessionManager.privacySet()) {
            startActivity(new Intent(this, PrivacyPolicyActivity.class));
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launcher);
        ButterKnife.bind(this);

        // The activity serves both as the view and as the Context the status callback uses to test
        // connectivity.
        presenter = new LauncherPresenter(TNMSmartApp.get().getSmartAppService(), this, this);
        dialog = new SpotsDialog.Builder()
                .setContext(this)
                .setMessage("Checking your number status...")
                .build();

        // Requested on every creation, not only on first launch.
        EasyPermissions.requestPermissions(this,
                "All permissions are required in oder to run this application",
                1001, PERMISSIONS);
    }

    @OnClick(R.id.buttonContinue)
    public void checkNumberStatus() {
        // The dialog is shown before validation, so presenter paths that stop early must dismiss
        // it through showNumberError.
        dialog.show();
        presenter.checkNumberStatus();
    }

    @Override
    public String getPhoneNumber() {
        return eTNumber.getText().toString();
    }

    @Override
    public void showNumberError(String message) {
        if (dialog != null) dialog.dismiss();
        tINumber.setError(message);
    }

    @Override
    public void goToLogin() {
        if (dialog != null) dialog.dismiss();
        startActivity(new Intent(this, LoginActivity.class));
        // Finishing keeps back navigation from returning to the number check.
        finish();
    }

    @Override
    public void goToRegister() {
        if (dialog != null) dialog.dismiss();
        // Unlike goToLogin, this activity stays in the stack, so backing out of registration
        // returns here.
        startActivity(new Intent(this, RegisterActivity.class));
    }

    @Override
    public void showError(String message) {
        if (dialog != null) dialog.dismiss();
        if (launcherLayout != null) {
            Snackbar snackbar = Snackbar.make(launcherLayout, message, Snackbar.LENGTH_LONG);
            snackbar.show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow is treated like the back key, and the item still goes on to the default
        // handling.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, the task holding this activity is sent to the
        // background.
        this.moveTaskToBack(true);
    }
}
