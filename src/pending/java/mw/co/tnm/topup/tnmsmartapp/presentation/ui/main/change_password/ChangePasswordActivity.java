package mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.change_password;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputLayout;

import dmax.dialog.SpotsDialog;

import mw.co.tnm.topup.tnmsmartapp.R;
import mw.co.tnm.topup.tnmsmartapp.TNMSmartApp;
import mw.co.tnm.topup.tnmsmartapp.helpers.SessionManager;
import mw.co.tnm.topup.tnmsmartapp.helpers.SharedPreferenceManager;
import mw.co.tnm.topup.tnmsmartapp.presentation.ui.forgot_password.ForgotPasswordActivity;
import mw.co.tnm.topup.tnmsmartapp.presentation.ui.login.LoginActivity;

/**
 * Form for changing the password. Validation and the request are left to ChangePasswordPresenter;
 * this class only reads fields and shows errors and dialogs.
 */
public class ChangePasswordActivity extends AppCompatActivity implements ChangePasswordViewInterface {


    AlertDialog dialog;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.textInputLayoutPassword)
    TextInputLayout currentPasswordTI;
    @BindView(R.id.currentPasswordEditText)
    EditText currentPassword;
    @BindView(R.id.textInputLayoutNewPassword)
    TextInputLayout newPasswordTI;
    @BindView(R.id.newPasswordEditText)
    EditText newPassword;
    @BindView(R.id.textInputLayoutConfirmPassword)
    TextInputLayout confirmPasswordTI;
    @BindView(R.id.confirmPasswordEditText)
    EditText confirmPassword;


    Unbinder unbinder;
    private ChangePasswordPresenter presenter;
    private SharedPreferenceManager sharedPreferenceManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        // Fields annotated with @BindView are assigned here and are null before this call.
        unbinder = ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Progress dialog shown while the request runs. Every error and result method dismisses
        // it.
        dialog=new SpotsDialog.Builder().setContext(this).setMessage("Changing password...").build();
        sharedPreferenceManager=new SharedPreferenceManager(this);
        presenter=new ChangePasswordPresenter(this,TNMSmartApp.get().getSmartAppService(),this);
    }


    /**
     * The progress dialog is shown before validation runs, so each validation error method must
     * dismiss it.
     */
    public void onChangePasswordButtonClick(View view) {
        dialog.show();
        presenter.changePassword();
    }

    /**
     * This method always returns the value of the old password on the app
     * */
    @Override
    public String getOldPassword() {
        return currentPassword.getText().toString();
    }


    /**
     * This method will show an error if the {@link #getOldPassword()} is empty
     * */
    @Override
    public void showOldPasswordError(String message) {
        if (dialog!=null)dialog.dismiss();
        currentPasswordTI.setError(message);
    }


    /**
     * This method returns the value of the password entered
     * */
    @Override
    public String getNewPassword() {
        return newPassword.getText().toString();
    }


    /**
     * This method will show an error if the {@link #getNewPassword()} is empty
     * */
    @Override
    public void showNewPasswordError(String message) {
        if (dialog!=null)dialog.dismiss();
        newPasswordTI.setError(message);
    }


    /**
     * This method returns the value of the password confirmation
     * */
    @Override
    public String getConfirmPassword() {
        return confirmPassword.getText().toString();
    }


    /**
     * This method will show an error if the {@link #getConfirmPassword()} is empty
     * */
    @Override
    public void showPasswordNotConfirmedError(String message) {
        if (dialog!=null)dialog.dismiss();
        confirmPasswordTI.setError(message);
    }

    /**
     * This method will show an error if the {@link #getNewPassword()} is too weak
     * */
    @Override
    public void showWeakPasswordError(String message) {
        if (dialog!=null)dialog.dismiss();
        newPasswordTI.setError(message);
    }


    /**
     * This method will show an error if the {@link #getNewPassword()} does not match the entered password confirmation
     * */
    @Override
    public void showPasswordMismatchError(String message) {
        if (dialog!=null)dialog.dismiss();
        confirmPasswordTI.setError(message);
    }

    /**
     * This method shows an alert with the given title and message
     * */
    private void showMessageAlert(String title, String message) {
        if (dialog!=null)dialog.dismiss();
        // Its OK button only cancels the alert, leaving the user on this screen.
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(true)
                .setPositiveButton("OK", new ChangePasswordDialogBox())
                .create().show();
    }

    /**
     * This method lets the user know the password has been changed
     * */
    @Override
    public void showChangePasswordSuccessMessage() {
        if (dialog!=null)dialog.dismiss();
        new AlertDialog.Builder(this)
                .setTitle("Change Password")
                .setMessage("Your password has been changed successfully")
                .setCancelable(true)
                .setPositiveButton("Ok", (dialogInterface, i) -> {
                    startActivity(new Intent(this, LoginActivity.class));
                    finish();
                })
                .create().show();

    }

    @Override
    public String getAccessToken() {
        // Returns an empty string when no token is stored; the presenter still prefixes it with
        // "Bearer ".
        return sharedPreferenceManager.retrievePreference("accessToken","");
    }


    @Override
    public String getDeviceFlag() {
        return sharedPreferenceManager.retrievePreference("deviceFlag","");
    }

    @Override
    public void showIncorrectPassword() {
        showMessageAlert("Incorrect Password","The Current Password Provided is incorrect");
    }

    @Override
    public void showConnectionError(String message) {
        showMessageAlert("Error",message);
    }


    public void onForgotPasswordClick(View view) {
        // This activity is not finished, so Back returns here with the session already cleared.
        new SessionManager(this).clearAuthSession(); // clear stored values
        startActivity(new Intent(this, ForgotPasswordActivity.class));
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves like the Back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
