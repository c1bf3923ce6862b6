/*
 * Shows the reset-password form and acts as the presenter's view. On create it binds widgets,
 * builds a progress dialog, reads the saved phone number and hands itself to a
 * ResetPasswordPresenter both as view and as Context. Taps show a progress dialog first and then
 * call the presenter, which later answers through one of the show or goTo methods; each of those
 * dismisses the current dialog, so the dialog field is state shared between user actions and
 * network replies. Cancel and resend swap in a new dialog instance before calling the presenter.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.ui.reset_password;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;

import dmax.dialog.SpotsDialog;

import java.util.Calendar;
import java.util.Date;

import mw.co.tnm.topup.tnmsmartapp.R;
import mw.co.tnm.topup.tnmsmartapp.TNMSmartApp;
import mw.co.tnm.topup.tnmsmartapp.helpers.SessionManager;
import mw.co.tnm.topup.tnmsmartapp.helpers.SharedPreferenceManager;
import mw.co.tnm.topup.tnmsmartapp.presentation.ui.login.LoginActivity;

public class ResetPasswordActivity extends AppCompatActivity implements ResetPasswordViewInterface {

    /**
     * Read once in onCreate from the "phone" preference; it is the empty string when nothing is
     * stored, and is then sent as is with every request.
     */
    String phoneNumber;
    long currentTime;

    ResetPasswordPresenter presenter;
    //Timer
    CountDownTimer countDownTimer;
    Date resetTime;
    @BindView(R.id.editTextResetCode)
    EditText resetCode;
    @BindView(R.id.inputTextResetCode)
    TextInputLayout inputResetCode;

    @BindView(R.id.editTextNewPassword)
    EditText newPassword;
    @BindView(R.id.inputTextNewPassword)
    TextInputLayout inputNewPassword;

    @BindView(R.id.editTextConfirmNewPassword)
    EditText confirmNewPassword;
    @BindView(R.id.inputTextConfirmNewPassword)
    TextInputLayout inputConfirmNewPassword;

    @BindView(R.id.buttonResetPassword)
    Button buttonResetPassword;
    @BindView(R.id.resetLayout)
    ConstraintLayout constraintLayout;

    @BindView(R.id.textViewResend)
    Button resendSMS;

    /**
     * The progress dialog currently on screen; cancel and resend replace it, and onDestroy sets it
     * to null, which the reply handlers check before touching the UI.
     */
    AlertDialog dialog;
    SessionManager sessionManager;
    /**
     * The same instance is handed to the presenter, which removes the "timer" entry from it after
     * a resend.
     */
    SharedPreferenceManager sharedPreferenceManager;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    Unbinder unbinder;

    @Override
    protected void onStart() {
        super.onStart();
        currentTime = Calendar.getInstance().getTimeInMillis();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_reset_password);
        // Binding has to follow setContentView so the annotated fields can find their views in the
        // inflated layout.
        unbinder = ButterKnife.bind(this);
        // Relies on the toolbar field having just been filled by the binding above.
        setSupportActionBar(toolbar);

        dialog = new SpotsDialog.Builder()
                .setContext(this)
                .setMessage("Resetting Password ...")
                .build();

        sharedPreferenceManager = new SharedPreferenceManager(this);
        // Passes this twice: once as the view the presenter reports to and once as the Context it
        // uses for the connectivity check.
        presenter = new ResetPasswordPresenter(this, TNMSmartApp.get().getSmartAppService(), this, sharedPreferenceManager);

        sessionManager = new SessionManager(this);
        phoneNumber = sharedPreferenceManager.retrievePreference("phone", "");

    }
    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * The progress dialog and the request start only when the input method service exists and some
     * view has focus; otherwise the tap only clears the reset session.
     */
    @OnClick(R.id.buttonResetPassword)
    public void onResetPasswordClick() {

        sessionManager.clearResetSession();

        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null && getCurrentFocus() != null) {
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 2);

            // The dialog is shown before the presenter validates, so every validation error path
            // ends in a view method that dismisses it.
            dialog.show();
            presenter.resetPassword();
        }
    }

    @Override
    public String getResetCode() {
        return resetCode.getText().toString();
    }

    @Override
    public void showResetCodeError(String error) {
        if (dialog != null) dialog.dismiss();
        inputResetCode.setError("Enter reset code");
    }

    @Override
    public String getNewPassword() {
        return newPassword.getText().toString();
    }

    @Override
    public void showNewPasswordError(String error) {
        if (dialog != null) dialog.dismiss();
        inputNewPassword.setError(error);
    }

    @Override
    public String getConfirmPassword() {
        return confirmNewPassword.getText().toString();
    }

    @Override
    public void showConfirmPasswordError(String error) {
        if (dialog != null) dialog.dismiss();
        inputConfirmNewPassword.setError(error);
    }

    @Override
    public void showWeakPasswordError(String error) {
        if (dialog != null) dialog.dismiss();
        inputNewPassword.setError(error);
    }

    @Override
    public void showPasswordNotMatchingError(String error) {
        if (dialog != null) dialog.dismiss();
        inputConfirmNewPassword.setError(error);
    }

    /**
     * A null dialog means onDestroy has already run, so a late server reply returns here without
     * navigating. Otherwise it drops the "timer" preference and the reset session, opens
     * LoginActivity and finishes this screen so it is not left under the login screen.
     */
    @Override
    public void goToLoginActivity() {
        if(dialog == null){
            return;
        }
        dialog.dismiss();
        sharedPreferenceManager.removePreference("timer");
        if (sessionManager != null) sessionManager.clearResetSession();
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    public String getPhoneNumber() {
        return phoneNumber;
    }

    /**
     * Like the other snackbar methods below, shows nothing when the dialog or the root layout is
     * null, as happens after onDestroy.
     */
    @Override
    public void showError() {
        if (dialog != null && constraintLayout != null) {
            dialog.dismiss();
            Snackbar.make(constraintLayout, "Error occurred, please check the details", Snackbar.LENGTH_LONG).show();

        }
    }

    @Override
    public void showWrongResetCodeError() {
        if (dialog != null && constraintLayout != null) {
            dialog.dismiss();
            Snackbar.make(constraintLayout, "Wrong reset code", Snackbar.LENGTH_LONG).show();
        }
    }

    @Override
    public void showInvalidCodeError(String error) {
        if (dialog != null && constraintLayout != null) {
            dialog.dismiss();
            Snackbar.make(constraintLayout, error, Snackbar.LENGTH_LONG).show();
        }
    }

    @Override
    public void showHTTPExceptionError(String error) {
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

    /**
     * The parameter carries the success text shown in the snackbar.
     */
    @Override
    public void showSuccessMessage(String error) {
        if (dialog != null && constraintLayout != null) {
            dialog.dismiss();
            Snackbar.make(constraintLayout, error, Snackbar.LENGTH_LONG).show();
        }
    }

    /**
     * Asks for confirmation in a dialog that cannot be dismissed by tapping outside it; only YES
     * contacts the server.
     */
    @OnClick(R.id.textViewCancelRequest)
    public void onCancelResetRequest() {
        new AlertDialog.Builder(this)
                .setTitle("Confirm Action")
                .setMessage("If you cancel, the password reset SMS will not be sent. Are you sure you want to cancel the reset password process?")
                .setPositiveButton("YES", (dialogInterface, which) -> {
                    // Replaces the shared progress dialog, so the presenter's reply dismisses this
                    // one rather than the reset dialog built in onCreate.
                    dialog = new SpotsDialog.Builder()
                            .setContext(ResetPasswordActivity.this)
                            .setMessage("Canceling reset password process...")
                            .build();
                    dialog.show();
                    presenter.cancelResetRequest();
                })
                .setCancelable(false)
                .setNegativeButton("NO", (dialog, which) -> {
                    // Here dialog is the lambda parameter, meaning the confirmation dialog itself,
                    // not the progress dialog field.
                    dialog.cancel();
                })
                .show();
    }

    /**
     * Swaps in a resend progress dialog, then asks the presenter to resend the code; the reply
     * closes this dialog through one of the show methods.
     */
    public void onResendResetSMS(View view) {

        dialog = new SpotsDialog.Builder()
                .setContext(this)
                .setMessage("Resending reset code...")
                .build();
        dialog.show();

        presenter.resendSMS();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow is handled exactly like a back press.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Nulling dialog here also silences later network replies, since the show and navigation
     * methods check it first.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * After the normal back handling, also sends the whole task to the background, so the app
     * leaves the foreground instead of showing the previous screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        moveTaskToBack(true);
    }
}
