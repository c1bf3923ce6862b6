/*
 * Screen where the user enters the code that confirms a pending linked account, or cancels that
 * pending request. It reads the account number from the launching intent, binds its views and
 * hands each action to the presenter. The presenter answers through the view interface, and each
 * answer dismisses the progress dialog before it shows a result or opens the accounts list. The
 * progress dialog is kept in a field so those callbacks and onDestroy can close it.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.settings.accounts.verify_account;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;

import dmax.dialog.SpotsDialog;

import java.util.Locale;

import mw.co.tnm.topup.tnmsmartapp.R;
import mw.co.tnm.topup.tnmsmartapp.TNMSmartApp;
import mw.co.tnm.topup.tnmsmartapp.data.remote.SmartAppService;
import mw.co.tnm.topup.tnmsmartapp.helpers.SharedPreferenceManager;
import mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.settings.accounts.AccountsActivity;

public class VerifyAccountActivity extends AppCompatActivity implements VerifyAccountViewInterface {

    /**
     * Returned by the bind call in onCreate and released in onDestroy.
     */
    Unbinder unbinder;

    /**
     * Progress dialog of the current request; it is replaced on each verify or cancel and
     * dismissed by whichever view callback ends that request.
     */
    AlertDialog dialog;

    @BindView(R.id.verificationCodeTI)
    TextInputLayout textInputLayout;

    @BindView(R.id.verificationCode)
    EditText verificationCode;

    @BindView(R.id.layoutVerifyAccount)
    ConstraintLayout constraintLayout;

    @BindView(R.id.buttonVerify)
    Button verifyAccount;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.verifyTextView)
    TextView verifyTextView;

    /**
     * Taken from the intent extra "PendingAccountNumber"; it is sent with both verify and cancel
     * requests and shown in the prompt text.
     */
    private String pendingAccountNumber;

    private SharedPreferenceManager sharedPreferenceManager;

    private VerifyAccountPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.pendingAccountNumber = getIntent().getStringExtra("PendingAccountNumber");

        // Sets a static flag on AccountsActivity as soon as this screen is created.
        AccountsActivity.refreshActivity = true;

        setContentView(R.layout.activity_verify_account);

        // Must follow setContentView, because binding looks up views in the layout just set.
        unbinder = ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        sharedPreferenceManager = new SharedPreferenceManager(this);

        this.verifyTextView.setText(String.format(
                Locale.getDefault(),
                getString(R.string.pendingAccountVerificationText),
                this.pendingAccountNumber));

        SmartAppService smartAppService = TNMSmartApp.get().getSmartAppService();

        // The activity serves as both the Context and the view interface of the presenter.
        presenter = new VerifyAccountPresenter(this, this, smartAppService);
    }

    /**
     * Shows the progress dialog before asking the presenter to verify, because an empty code is
     * rejected synchronously through showVariationCodeEmptyError, which dismisses it; in the
     * reverse order the dialog would stay open.
     */
    public void onVerifyAccountClick(View view) {
        dialog = new SpotsDialog.Builder().setContext(this).setMessage("Verifying Account...").build();
        dialog.show();
        presenter.verifyAccount();

        // Hides the keyboard only when some view holds focus, since that view's window token is
        // needed.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null && getCurrentFocus() != null) imm.hideSoftInputFromWindow(
                getCurrentFocus().getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS
        );
    }

    @Override
    public String getVerificationCode() {
        return verificationCode.getText().toString();
    }

    @Override
    public void showVariationCodeEmptyError(String error) {
        if (dialog != null) dialog.dismiss();
        // Puts the message on the input field itself rather than in a snackbar.
        textInputLayout.setError(error);
    }

    @Override
    public String getAccessToken() {
        // A missing preference falls back to an empty string.
        return sharedPreferenceManager.retrievePreference("accessToken", "");
    }

    @Override
    public String getDeviceFlag() {
        return sharedPreferenceManager.retrievePreference("deviceFlag", "");
    }

    @Override
    public String getAccountNumber() {
        return this.pendingAccountNumber;
    }

    @Override
    public void goToAccountsActivity() {
        if (dialog != null) dialog.dismiss();
        startActivity(new Intent(this, AccountsActivity.class));
        // Finishes this screen so it is not left beneath the newly started accounts list.
        finish();
    }

    @Override
    public void showConnectionError(String message) {
        if (dialog != null) dialog.dismiss();
        // Skips the snackbar once views are unbound, as after onDestroy, because a late network
        // callback can still arrive.
        if (constraintLayout == null) return;
        Snackbar.make(constraintLayout, message, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void showValidationError(String message) {
        if (dialog != null) dialog.dismiss();
        if (constraintLayout == null) return;
        Snackbar.make(constraintLayout, message, Snackbar.LENGTH_LONG).show();
    }

    @Override
    protected void onDestroy() {
        // Dismisses any open progress dialog so it does not outlive the window; views are unbound
        // last, after the superclass call.
        if (dialog != null) dialog.dismiss();
        dialog = null;
        super.onDestroy();
        unbinder.unbind();
    }

    /**
     * Asks for confirmation first; only PROCEED shows progress and sends the cancel request.
     */
    public void onCancelVerifyRequest(View view) {
        new AlertDialog.Builder(this)
                .setTitle("Confirm Action")
                .setMessage("Are you sure you want to cancel the request?")
                .setPositiveButton("PROCEED", (dialog, which) -> {
                    // Uses this.dialog because the lambda's own parameter, also named dialog,
                    // refers to the confirmation dialog.
                    this.dialog = new SpotsDialog.Builder().setContext(this)
                            .setMessage("Cancelling the process...")
                            .build();
                    this.dialog.show();
                    presenter.cancelVerifyRequest();

                })
                .setNegativeButton("CANCEL", (dialog, which) -> {
                    dialog.cancel();
                })
                .create()
                .show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, the whole task is also moved to the background.
        moveTaskToBack(true);
    }
}
