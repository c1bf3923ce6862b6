/*
 * Screen that confirms sharing data with the number held in
 * BundleSharingActivity.pendingBeneficiaryNumber for a chosen duration. Tapping Finish opens a
 * password dialog. Its ADD button shows a progress dialog and hands the number to the presenter,
 * which calls back into this activity for the duration, password, access token and device flag,
 * and later for one of the show methods. Those show methods close the progress dialog before
 * displaying a result, and a success returns the user to BundleSharingActivity.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.data_sharing.add_beneficiary;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.data_sharing.BundleSharingActivity;

public class AddBeneficiaryActivity extends AppCompatActivity implements AddBeneficiaryView {

    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.rdPermanent)
    RadioButton rdPermanent;
    @BindView(R.id.rd30min)
    RadioButton rd30min;
    @BindView(R.id.rd1hour)
    RadioButton rd1hour;
    @BindView(R.id.rd1day)
    RadioButton rd1day;
    @BindView(R.id.rd12hours)
    RadioButton rd12hours;
    @BindView(R.id.rd1week)
    RadioButton rd1week;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.layoutAddBeneficiary)
    LinearLayout layoutAddBeneficiary;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.imgUser)
    ImageView imgUser;

    /**
     * Progress dialog. It is replaced on every ADD tap and dismissed by each show method once
     * validation or the request ends.
     */
    private AlertDialog spotsDialog;
    private AddBeneficiaryPresenter presenter;
    private SharedPreferenceManager sharedPreferenceManager;

    /**
     * Password input of the most recently built confirmation dialog. It is set by
     * getAddingLinearLayout, so getPassword can read it only after Finish has been tapped at least
     * once.
     */
    private EditText password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_beneficiary);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }


        // The number comes from a static field of BundleSharingActivity, so that screen must set
        // it before this one starts.
        tvPhone.setText(BundleSharingActivity.pendingBeneficiaryNumber);

        // The activity is passed both as Context and as the view, so the presenter and its
        // callback report back here.
        presenter = new AddBeneficiaryPresenter(this, TNMSmartApp.get().getSmartAppService(), this);
        sharedPreferenceManager = new SharedPreferenceManager(this);
        spotsDialog = new SpotsDialog.Builder().setContext(this).setMessage("Adding beneficiary...").build();

    }

    /**
     * Bound to btnFinish by the view binding. It only builds the confirmation dialog; the request
     * starts from that dialog's ADD button.
     */
    @OnClick(R.id.btnFinish)
    public void addBeneficiary() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setMessage("To add beneficiary enter your password below")
                .setTitle("Add Beneficiary")
                .setView(getAddingLinearLayout())
                .setPositiveButton("ADD", (dialog, which) -> {
                    // A fresh progress dialog is built on each tap, so the show methods dismiss
                    // the one actually on screen.
                    spotsDialog = new SpotsDialog.Builder().setContext(this).setMessage("Adding a beneficiary...").build();

                    spotsDialog.show();
                    // Duration is not checked here. If no radio button is checked, the presenter
                    // shows a message instead of sending, and that message closes this progress
                    // dialog.
                    presenter.addBeneficiary(BundleSharingActivity.pendingBeneficiaryNumber);
                }).setNegativeButton("CANCEL", (dialog, which) -> dialog.cancel())
                .create().show();


    }

    /**
     * Builds the dialog body: a non-focusable number field prefilled with the pending number,
     * above a masked password field. It stores the password field for getPassword.
     */
    private LinearLayout getAddingLinearLayout() {
        EditText phone = new EditText(this);
        phone.setHint("Phone Number");
        phone.setFocusable(false);
        password = new EditText(this);
        password.setHint("Password");

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(phone);
        layout.addView(password);


        phone.setLayoutParams(getLayoutParams(50));
        password.setLayoutParams(getLayoutParams(50));

        password.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
        phone.setInputType(InputType.TYPE_CLASS_NUMBER);

        phone.setText(BundleSharingActivity.pendingBeneficiaryNumber);
        password.setTransformationMethod(PasswordTransformationMethod.getInstance());


        return layout;
    }

    /**
     * Full-width params with the given side margin and 20 above and below. For example, 50 gives
     * margins of 50, 20, 50, 20.
     */
    private LinearLayout.LayoutParams getLayoutParams(int margin) {
        LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParam.setMargins(margin, 20, margin, 20);
        return layoutParam;
    }


    @Override
    public String getPassword() {
        return password.getText().toString();
    }

    @Override
    public String getAccessToken() {
        return sharedPreferenceManager.retrievePreference("accessToken");
    }

    @Override
    public String getDeviceFlag() {
        return sharedPreferenceManager.retrievePreference("deviceFlag");
    }

    @Override
    public void showMessage(String message) {
        if (spotsDialog != null) spotsDialog.dismiss();

        new AlertDialog.Builder(this)
                .setMessage(message).setNegativeButton("Ok", (dialog, which) -> {
            dialog.cancel();
        }).show();
    }

    @Override
    public void showError(String message) {
        if (spotsDialog != null) spotsDialog.dismiss();

        Snackbar.make(layoutAddBeneficiary, message, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void showErrorMessage(String title, String message) {
        showMessageAlert(title, message);
    }

    @Override
    public String getDuration() {
        return getTime();
    }

    /**
     * Maps the checked radio button to a duration in hours, as text. For example, rd30min gives
     * "0.5", rd1week gives "168" (7 × 24) and permanent gives "0". With nothing checked the result
     * is empty, which the presenter treats as missing.
     */
    private String getTime() {
        switch (radioGroup.getCheckedRadioButtonId()) {
            case R.id.rdPermanent:
                return "0";
            case R.id.rd30min:
                return "0.5";
            case R.id.rd1hour:
                return "1";
            case R.id.rd1day:
                return "24";
            case R.id.rd1week:
                return "168";
            case R.id.rd12hours:
                return "12";
            default:
                return "";
        }
    }

    /**
     * On OK this reopens BundleSharingActivity and finishes this screen, so Back does not lead
     * here again.
     */
    @Override
    public void showSuccessMessage(String message) {
        if (spotsDialog != null) spotsDialog.dismiss();
        new AlertDialog.Builder(this)
                .setTitle("Bundle Sharing")
                .setMessage(message)
                .setPositiveButton("OK",
                        (dialog, which) -> {
                            startActivity(new Intent(this, BundleSharingActivity.class));
                            finish();
                        })
                .create()
                .show();

    }

    /**
     * Dialog used for server error replies. Like the other show methods, it first closes the
     * progress dialog.
     */
    private void showMessageAlert(String title, String message) {
        if (spotsDialog != null) spotsDialog.dismiss();
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton("OK", (dialog, which) -> dialog.dismiss())
                .setTitle(title)
                .show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow, enabled in onCreate, behaves like Back.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
