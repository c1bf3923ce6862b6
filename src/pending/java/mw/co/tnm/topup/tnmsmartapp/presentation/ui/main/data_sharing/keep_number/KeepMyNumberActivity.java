/*
 * Screen where the user types or picks a phone number, chooses a one-, two- or three-year period
 * and asks to reserve that number. The keep button passes the typed number and period to the
 * presenter's validate. That call either reports a problem back through showNumberError or
 * showMessage, or calls showDialog. Only the dialog's Yes button shows the progress spinner and
 * calls keepMyNumber, and showNumberError, showMessage and showError each dismiss that spinner
 * before showing their output. The access token and device flag are read from shared preferences
 * each time the presenter asks for them.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.data_sharing.keep_number;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.loader.content.CursorLoader;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.mikepenz.fontawesome_typeface_library.FontAwesome;
import com.mikepenz.iconics.IconicsDrawable;

import dmax.dialog.SpotsDialog;

import mw.co.tnm.topup.tnmsmartapp.R;
import mw.co.tnm.topup.tnmsmartapp.TNMSmartApp;
import mw.co.tnm.topup.tnmsmartapp.helpers.PhoneNumberHelper;
import mw.co.tnm.topup.tnmsmartapp.helpers.SharedPreferenceManager;
import mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.data_sharing.keep_number.validity.ValidityActivity;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class KeepMyNumberActivity extends AppCompatActivity implements KeepMyNumberView {

    /**
     * Request code shared by the contact picker and the permission request, so onActivityResult
     * and the AfterPermissionGranted retry both key on it.
     */
    private static final int RESULT_PICK_CONTACT = 1001;
    private static final String READ_CONTACTS = Manifest.permission.READ_CONTACTS;

    private SharedPreferenceManager sharedPreferenceManager;
    private KeepMyNumberPresenter presenter;
    /**
     * Progress spinner built in onCreate; showDialog's Yes handler calls show on it without a null
     * check, so it relies on onCreate having run.
     */
    private AlertDialog spotsDialog;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.editTextPhone)
    EditText editTextPhone;
    @BindView(R.id.layoutKeepNumber)
    LinearLayout layoutKeepNumber;
    @BindView(R.id.imgContacts)
    ImageView imgContacts;
    @BindView(R.id.imgValidity)
    ImageView imgValidity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_keep_my_number);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        imgContacts.setImageDrawable(new IconicsDrawable(this, FontAwesome.Icon.faw_address_book_o)
                .color(getResources().getColor(R.color.colorBlack)));

        // The activity serves as both Context and view for the presenter, which passes them on to
        // the asynchronous callback.
        presenter = new KeepMyNumberPresenter(this, this, TNMSmartApp.get().getSmartAppService());
        sharedPreferenceManager = new SharedPreferenceManager(this);
        // Prefills the field with the stored phone preference, falling back to an empty default.
        editTextPhone.setText(sharedPreferenceManager.retrievePreference("phone", ""));

        spotsDialog = new SpotsDialog.Builder()
                .setContext(this)
                .setMessage("Keeping number...")
                .build();

        imgContacts.setOnClickListener(view -> displayContactsFromDevice());
        imgValidity.setImageDrawable(new IconicsDrawable(this, FontAwesome.Icon.faw_clock_o)
                .color(getResources().getColor(R.color.colorBlack)));

    }

    @Override
    public String getAccessToken() {
        // Read again on each call; the presenter prefixes it with "Bearer ".
        return sharedPreferenceManager.retrievePreference("accessToken");
    }

    @Override
    public String getDeviceFlag() {
        return sharedPreferenceManager.retrievePreference("deviceFlag");
    }


    @OnClick(R.id.btnKeepNumber)
    public void keepNumber() {
        // Only validates here; the request itself is sent after the confirmation dialog, which
        // reads the field and radio group again.
        presenter.validate(editTextPhone.getText().toString(), getValidity());
    }

    @Override
    public void showNumberError(String message) {
        if (spotsDialog != null) {
            spotsDialog.dismiss();
        }
        editTextPhone.setError(message);
    }

    @Override
    public void showDialog() {
        // The price comes from getAmount, e.g. the two-year option gives "This service will charge
        // you K10,000. ...". validate has already rejected an empty period, and both helpers are
        // empty only when no button is checked, so the amount is never blank here.
        new androidx.appcompat.app.AlertDialog.Builder(this)
                .setTitle("Keep My Number")
                .setMessage("This service will charge you " + getAmount() + ". Reservation will expire after recharge. Are you sure you want to proceed?")
                .setNegativeButton("No", (dialog, which) -> dialog.cancel())
                .setPositiveButton("Yes", (dialog, which) -> {
                    spotsDialog.show();
                    // Uses the field and selection as they are at confirm time rather than the
                    // values that were validated.
                    presenter.keepMyNumber(editTextPhone.getText().toString(), getValidity());
                    dialog.dismiss();
                }).show();
    }

    @Override
    public void showMessage(String title, String message) {
        // Dismissed first so the progress indicator does not stay up once a result arrives.
        if (spotsDialog != null) {
            spotsDialog.dismiss();
        }
        new androidx.appcompat.app.AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setNegativeButton("Ok", (dialog, which) -> dialog.cancel())
                .show();
    }

    @Override
    public void showError(String message) {
        if (spotsDialog != null) {
            spotsDialog.dismiss();
        }
        // Network failures from the callback appear as a long snackbar anchored on the main
        // layout.
        Snackbar.make(layoutKeepNumber, message, Snackbar.LENGTH_LONG).show();
    }

    @OnClick(R.id.validityLayout)
    public void openVality() {
        startActivity(new Intent(this, ValidityActivity.class));
    }

    /**
     * Maps the checked radio button to the period string sent to the service, e.g. rd3Years gives
     * "3". With nothing checked it returns an empty string, which validate rejects.
     */
    private String getValidity() {
        switch (radioGroup.getCheckedRadioButtonId()) {
            case R.id.rd1Year: {
                return "1";
            }
            case R.id.rd2Years: {
                return "2";
            }
            case R.id.rd3Years: {
                return "3";
            }
            default:
                return "";
        }
    }

    /**
     * Uses the same radio IDs as getValidity at K5,000 per year, so one, two and three years give
     * K5,000, K10,000 and K15,000. It is empty when nothing is checked.
     */
    private String getAmount() {
        switch (radioGroup.getCheckedRadioButtonId()) {
            case R.id.rd1Year: {
                return "K5,000";
            }
            case R.id.rd2Years: {
                return "K10,000";
            }
            case R.id.rd3Years: {
                return "K15,000";
            }
            default:
                return "";
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            // The toolbar up arrow behaves like the back button.
            case android.R.id.home:
                onBackPressed();
                return true;

        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored.
        if (requestCode == RESULT_PICK_CONTACT && resultCode == RESULT_OK) {
            addBeneficiary(data);
        }
    }

    /**
     * EasyPermissions calls this method again with this request code once READ_CONTACTS is
     * granted, so the picker opens without a second tap.
     */
    @AfterPermissionGranted(RESULT_PICK_CONTACT)
    private void displayContactsFromDevice() {
        if (EasyPermissions.hasPermissions(this, READ_CONTACTS)) {
            Intent pickContactIntent = new Intent(Intent.ACTION_PICK);
            // Limits the picker to phone entries, so the returned URI points at a row that has a
            // Phone.NUMBER column.
            pickContactIntent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
            startActivityForResult(pickContactIntent, RESULT_PICK_CONTACT);
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.permission_contacts), RESULT_PICK_CONTACT, READ_CONTACTS);
        }
    }

    private void addBeneficiary(Intent data) {
        Uri uri = data.getData();
        // A result without a data URI is ignored.
        if (uri == null) return;

        CursorLoader cursorLoader = new CursorLoader(this, uri, null, null, null, null);
        Cursor cursor = cursorLoader.loadInBackground();
        if (cursor != null && cursor.moveToFirst()) {
            if (validateNumberAndCompleteAdding(cursor)) return;
        }

        if (cursor != null) {
            cursor.close();
        }
    }

    /**
     * Reads the number from the first row and normalises it with humanizePhone. It then either
     * shows a rejection alert and returns true, or puts the number into the phone field and
     * returns false.
     */
    private boolean validateNumberAndCompleteAdding(Cursor cursor) {
        String phoneNumber = cursor.getString(cursor
                .getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
        phoneNumber = PhoneNumberHelper.humanizePhone(phoneNumber);
        // The check runs on the humanized form, which is also the form written into the field.
        if (!PhoneNumberHelper.isValidTNMNumber(phoneNumber)) {
            showMessage("Wrong Phone Number",
                    "The contact selected is not a valid TNM phone number");
            return true; //exit the method
        }
        editTextPhone.setText(phoneNumber);
        return false;
    }
}
