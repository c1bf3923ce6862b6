/*
 * Screen that confirms adding an associated account whose number was chosen earlier and is read
 * from a static field on the accounts screen. Pressing continue opens a dialog that shows the
 * number read-only and asks for the user's password. Confirming with ADD shows a progress dialog
 * and hands the number to the presenter. The presenter then calls back through the view methods to
 * read the stored token, device flag and typed password, and to go to verification or show an
 * error. Each result path dismisses the progress dialog before showing anything.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.settings.accounts.add_account;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.MenuItem;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;

import dmax.dialog.SpotsDialog;

import mw.co.tnm.topup.tnmsmartapp.R;
import mw.co.tnm.topup.tnmsmartapp.TNMSmartApp;
import mw.co.tnm.topup.tnmsmartapp.helpers.SharedPreferenceManager;
import mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.settings.accounts.AccountsActivity;
import mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.settings.accounts.verify_account.VerifyAccountActivity;

public class AddAssociatedAccountActivity extends AppCompatActivity implements AddAssociatedAccountView {

    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.imgUser)
    ImageView imgUser;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.cbReceiveSms)
    CheckBox cbReceiveSms;
    @BindView(R.id.layoutAddAccount)
    LinearLayout layoutAddAccount;

    private AddAssociatedAccountPresenter presenter;

    private EditText password;
    private AlertDialog spotsDialog;
    private SharedPreferenceManager sharedPreferenceManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_associated_account);

        ButterKnife.bind(this);

        // Set toolbar
        setSupportActionBar(toolbar);

        // Show back button
        if(getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The number comes from a static field, so it must be set before this screen starts; the
        // same field is read again when the request is sent and when verification starts.
        tvPhone.setText(AccountsActivity.pendingAccountNumber);

        // The activity is passed twice, once as the context for connectivity checks and once as
        // the view the presenter reports to.
        presenter = new AddAssociatedAccountPresenter(
                this ,
                TNMSmartApp.get().getSmartAppService(), this);

        sharedPreferenceManager = new SharedPreferenceManager(this);
    }

    @OnClick(R.id.btnContinue)
    public void showPasswordDialogBox() {

        androidx.appcompat.app.AlertDialog dialog = new androidx.appcompat.app.AlertDialog.Builder(this)
                .setMessage("To add an account enter your password below")
                .setTitle("Add Account")
                .setView(getLinearLayout(AccountsActivity.pendingAccountNumber))
                .setPositiveButton("ADD", (dialogInterface, i) -> {
                    // A new progress dialog is built on every confirmation and is dismissed by
                    // whichever result callback runs.
                    spotsDialog = new SpotsDialog.Builder()
                            .setContext(this)
                            .setMessage("Adding an account...")
                            .build();

                    spotsDialog.show();

                    // The presenter reads the password from the field built for this dialog, so
                    // the request always uses the most recently shown dialog's input.
                    presenter.addAccount(AccountsActivity.pendingAccountNumber);
                })
                .setNegativeButton("CANCEL", (dialogInterface, i) -> dialogInterface.cancel())
                .create();

        dialog.show();
    }

    /**
     * Builds the dialog body: a non-focusable field that only displays the number, and a password
     * field kept in a member so getPassword can read it later.
     */
    private LinearLayout getLinearLayout(String accountUsername) {
        EditText username = new EditText(this);
        username.setHint("Phone Number");
        username.setFocusable(false);

        // Reassigned each time the dialog opens, so getPassword has nothing to read until the
        // dialog has been shown at least once.
        password = new EditText(this);
        password.setHint("Password");

        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.addView(username);
        linearLayout.addView(password);

        username.setLayoutParams(getLayoutParams());
        password.setLayoutParams(getLayoutParams());

        password.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
        username.setInputType(InputType.TYPE_CLASS_NUMBER);

        username.setText(accountUsername);

        // The transformation masks the typed characters whatever input type is set above.
        password.setTransformationMethod(PasswordTransformationMethod.getInstance());

        return linearLayout;
    }
    /**
     * Returns a fresh params object for each call because every child view needs its own instance;
     * the margins are 50 px left and right and 20 px top and bottom.
     */
    private LinearLayout.LayoutParams getLayoutParams() {
        LinearLayout.LayoutParams viewParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
        );

        viewParams.setMargins(50 , 20 , 50 , 20);

        return viewParams;
    }

    @Override
    public String getAccessToken() {
        // Both values are read from shared preferences at request time, so a token stored after
        // this screen opened is still used.
        return sharedPreferenceManager.retrievePreference("accessToken");
    }

    @Override
    public String getDeviceFlag() {
        return sharedPreferenceManager.retrievePreference("deviceFlag");
    }

    @Override
    public String getPassword() {
        return password.getText().toString();
    }

    @Override
    public void goToVerificationActivity() {

        if(spotsDialog != null) spotsDialog.dismiss();

        Intent verifyAccountIntent = new Intent(this , VerifyAccountActivity.class);
        // The target screen receives the pending number under this extra key.
        verifyAccountIntent.putExtra("PendingAccountNumber" , AccountsActivity.pendingAccountNumber);
        startActivity(verifyAccountIntent);
    }

    @Override
    public void showErrorMessage(String errorMessage) {
        // Server-side errors use a modal dialog, while network errors use a snackbar.
        showAlertDialog("Associated Accounts" , errorMessage);
    }

    @Override
    public void showConnectionError(String report) {

        if(spotsDialog != null) spotsDialog.dismiss();

        Snackbar.make(layoutAddAccount , report , Snackbar.LENGTH_LONG).show();
    }

    /**
     * Dismisses any progress dialog first so the alert is not shown on top of the spinner.
     */
    public void showAlertDialog(String title, String errorMessage) {
        if (spotsDialog != null) spotsDialog.dismiss();
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(errorMessage)
                .setPositiveButton("OK", (dialogInterface, i) -> dialogInterface.cancel())
                .create();
        alertDialog.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves like the system back button.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
