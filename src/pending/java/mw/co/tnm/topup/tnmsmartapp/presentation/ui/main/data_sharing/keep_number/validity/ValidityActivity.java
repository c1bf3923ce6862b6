/*
 * Screen for checking whether a phone number is valid. The number field is prefilled from stored
 * account data or filled from a picked contact, and the check button shows a progress dialog and
 * hands the text to the presenter. The presenter answers through the view methods, and each of
 * them dismisses that dialog before showing a field error, an alert or a snackbar. Picking a
 * contact first needs contacts permission, then goes through the contact picker and
 * onActivityResult, where the number is validated before it replaces the field text.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.data_sharing.keep_number.validity;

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
import mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.settings.PreferenceKey;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class ValidityActivity extends AppCompatActivity
        implements ValidityView {

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.imgContacts) ImageView imgContacts;
    @BindView(R.id.editTextPhone) EditText editTextPhone;
    @BindView(R.id.validityLayout) LinearLayout validityLayout;

    /**
     * Serves as both the permission request code and the picker request code. A permission grant
     * therefore re-runs displayContactsFromDevice, and onActivityResult recognises the picker
     * result by the same code.
     */
    private static final int RESULT_PICK_CONTACT = 1001;
    private static final String READ_CONTACTS = Manifest.permission.READ_CONTACTS;
    private SharedPreferenceManager sharedPreferenceManager;
    private ValidityPresenter presenter;
    AlertDialog spotsDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_validity);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        if(getSupportActionBar() != null ) {getSupportActionBar().setDisplayHomeAsUpEnabled(true);}

        sharedPreferenceManager = new SharedPreferenceManager(this);
        // The empty-string default leaves the field blank when no phone is stored.
        editTextPhone.setText(sharedPreferenceManager.retrievePreference(PreferenceKey.ACCOUNT_PHONE,""));
        imgContacts.setImageDrawable(new IconicsDrawable(this, FontAwesome.Icon.faw_address_book_o).color(getResources().getColor(R.color.colorBlack)));
        imgContacts.setOnClickListener(view -> displayContactsFromDevice());
        spotsDialog = new SpotsDialog.Builder().setContext(this)
                .setMessage("Checking validity...")
                .build();
        // Receives this activity both as the Context used for connectivity checks and as its view.
        presenter = new ValidityPresenter(this, this, TNMSmartApp.get().getSmartAppService());
    }

    @OnClick(R.id.btnCheckValidity)
    public void checkValidity() {
        // Shown before validation starts, so every outcome, including an early field error, closes
        // it through a view method.
        spotsDialog.show();
        presenter.checkValidity(editTextPhone.getText().toString());
    }

    @Override
    public String getAccessToken() {
        return sharedPreferenceManager.retrievePreference(PreferenceKey.ACCESS_TOKEN);
    }

    @Override
    public String getDeviceFlag() {
        return sharedPreferenceManager.retrievePreference(PreferenceKey.DEVICE_FLAG);
    }

    @Override
    public void showNumberError(String message) {
        if(spotsDialog != null) spotsDialog.dismiss();
        editTextPhone.setError(message);
    }

    /**
     * The annotation makes EasyPermissions call this method again when the request with this code
     * is granted.
     */
    @AfterPermissionGranted(RESULT_PICK_CONTACT)
    private void displayContactsFromDevice() {
        if (EasyPermissions.hasPermissions(this, READ_CONTACTS)) {
            Intent dataIntent = new Intent(Intent.ACTION_PICK);
            // Limiting the pick to phone-number rows makes the returned URI point at a single
            // number row, whose data1 column holds the number.
            dataIntent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
            startActivityForResult(dataIntent, RESULT_PICK_CONTACT);
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.permission_contacts), RESULT_PICK_CONTACT, READ_CONTACTS);
        }
    }

    @Override
    public void showMessage(String title, String message) {
        if(spotsDialog != null) spotsDialog.dismiss();

        new androidx.appcompat.app.AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setNegativeButton("Ok", (di, i) -> di.cancel())
                .show();

    }

    @Override
    public void showError(String message) {
        if(spotsDialog != null) spotsDialog.dismiss();
        Snackbar.make(validityLayout, message, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }else{
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled picks and other request codes leave the field unchanged.
        if ((requestCode == RESULT_PICK_CONTACT) && (resultCode == RESULT_OK)) {
            addBeneficiary(data);
        }

    }

    private void addBeneficiary(Intent data) {
        Uri contactURI = data.getData();
        // A result with no URI leaves the field as it was.
        if(contactURI == null) return;

        CursorLoader cursorLoader = new CursorLoader(this, contactURI, null, null, null, null);
        // loadInBackground runs the query directly on the calling thread and can return null,
        // which is why the checks below exist.
        Cursor cursor = cursorLoader.loadInBackground();

        if (cursor != null && cursor.moveToFirst()) {
            // stop here when the picked number was rejected
            if (validateNumberAndCompleteAdding(cursor)) return;
        }

        if (cursor != null) cursor.close();
    }

    private boolean validateNumberAndCompleteAdding(Cursor cursor) {
        // For phone rows, data1 is the number column, as the picker type selected.
        String rawPhoneNo = cursor.getString(cursor.getColumnIndex("data1"));
        String phone = PhoneNumberHelper.humanizePhone(rawPhoneNo);
        // For an invalid number the method shows the alert and returns true, which the caller
        // treats as a rejection; the field keeps its previous text.
        if (!PhoneNumberHelper.isValidTNMNumber(phone)) {
            this.showMessage("Wrong Phone Number", "The contact selected is not a valid TNM phone number");
            return true;
        }

        // Only a number that passes the check replaces the field. Returning false tells the caller
        // to go on and close the cursor.
        editTextPhone.setText(phone);
        return false;
    }

}
