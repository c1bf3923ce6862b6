/*
 * Hosts the Me2U credit-transfer form. The user enters a recipient number and an amount, taps the
 * send button, and confirms with a password in a prompt dialog. A non-empty password shows a
 * loading dialog and hands off to Me2uPresenter. The presenter reads the form back through the
 * Me2uView methods and reports the result through them, and each of those four report methods
 * closes the loading dialog first. The address-book icon lets the user fill the number from a
 * device contact; it asks for contacts permission first and validates the picked number before it
 * reaches the field.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.top_up.me2u;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.InputType;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.loader.content.CursorLoader;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.mikepenz.fontawesome_typeface_library.FontAwesome;
import com.mikepenz.iconics.IconicsDrawable;

import dmax.dialog.SpotsDialog;

import mw.co.tnm.topup.tnmsmartapp.R;
import mw.co.tnm.topup.tnmsmartapp.TNMSmartApp;
import mw.co.tnm.topup.tnmsmartapp.helpers.PhoneNumberHelper;
import mw.co.tnm.topup.tnmsmartapp.helpers.SharedPreferenceManager;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class Me2uActivity extends AppCompatActivity implements Me2uView {

    @BindView(R.id.inputTextNumber)
    TextInputLayout inputTextNumber;
    @BindView(R.id.editTextNumber)
    EditText editTextNumber;
    @BindView(R.id.inputTextAmount)
    TextInputLayout inputTextAmount;
    @BindView(R.id.editTextAmount)
    EditText editTextAmount;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.me2uLayout)
    LinearLayout me2uLayout;
    @BindView(R.id.imgContacts)
    ImageView imgContacts;
    /**
     * Loading dialog from the latest send, kept so dismissDialog can close it when a result or
     * validation error comes back; null until the first send.
     */
    private AlertDialog alertDialog;
    private Me2uPresenter presenter;
    private SharedPreferenceManager sharedPreferenceManager;
    private static final int RESULT_PICK_CONTACT = 1001;

    private static final String READ_CONTACTS = android.Manifest.permission.READ_CONTACTS;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_me2u);

        // Fills the @BindView fields and attaches the @OnClick handler for btnMe2U; it must run
        // after setContentView so the views already exist.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        // Guarded because getSupportActionBar can return null; the up arrow itself is handled in
        // onOptionsItemSelected.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        sharedPreferenceManager = new SharedPreferenceManager(this);
        // The activity is passed both as the Context and as the Me2uView the presenter reports
        // back to.
        presenter = new Me2uPresenter(this, TNMSmartApp.get().getSmartAppService(), this);

        // Icons
        Drawable addressBook = new IconicsDrawable(this, FontAwesome.Icon.faw_address_book_o).color(getResources().getColor(R.color.colorBlack));
        imgContacts.setImageDrawable(addressBook);

        // Click events
        imgContacts.setOnClickListener(v -> displayContactsFromDevice());
    }

    /**
     * Only opens a password prompt; the send starts from the input callback when the user confirms
     * with Ok.
     */
    @OnClick(R.id.btnMe2U)
    public void attemptMe2u() {

        // create prompt dialog
        new MaterialDialog.Builder(this)
                .title("Me2U")
                .content("To send credit please enter your password below:")
                .inputType(InputType.TYPE_TEXT_VARIATION_PASSWORD)
                .negativeText("Cancel")
                .positiveText("Ok")
                .input("Password", "", (dialog, input) -> {
                    sendCredit(input.toString());
                }).show();
    }

    /**
     * An empty password stops here with a toast and no loading dialog. Otherwise the loading
     * dialog is shown before the presenter runs, because even the presenter's immediate validation
     * errors reply through view methods that dismiss it.
     */
    private void sendCredit(String password){

        if(password.isEmpty()){

            Toast.makeText(this, "Please enter your password", Toast.LENGTH_LONG).show();
        }
        else {

            // Show loading
            alertDialog = new SpotsDialog.Builder()
                    .setContext(this)
                    .setMessage("Sending credit...")
                    .build();
            alertDialog.show();

            // Do me2u
            presenter.attemptMe2U(password);
        }
    }

    /**
     * EasyPermissions re-invokes this method once READ_CONTACTS is granted for
     * RESULT_PICK_CONTACT, so a first tap that triggers the permission request still ends in the
     * contact picker.
     */
    @AfterPermissionGranted(RESULT_PICK_CONTACT)
    private void displayContactsFromDevice() {
        if (EasyPermissions.hasPermissions(this, READ_CONTACTS)) {
            Intent intent = new Intent(Intent.ACTION_PICK);
            // Restricting the picker to phone entries means the returned URI points at a phone
            // row, from which validateNumberAndCompleteAdding reads the NUMBER column.
            intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
            startActivityForResult(intent, RESULT_PICK_CONTACT);
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.permission_contacts),
                    RESULT_PICK_CONTACT, READ_CONTACTS);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding to EasyPermissions is what lets it call the @AfterPermissionGranted method
        // after a grant.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public String getPhone() {

        return editTextNumber.getText().toString();
    }

    @Override
    public void showNumberError(String msg) {

        dismissDialog();
        inputTextNumber.setError(msg);
    }

    @Override
    public String getAmount() {

        return editTextAmount.getText().toString();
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
    public void showAmountError(String msg) {

       dismissDialog();
       inputTextAmount.setError(msg);
    }

    @Override
    public void showSuccessMessage(String msg) {

        dismissDialog();

        // Not cancelable, so the message stays on screen until the user presses OK.
        new AlertDialog.Builder(this)
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton("OK", (dialog, which) -> {
                    dialog.cancel();
                }).create().show();
    }

    /**
     * Returns quietly when no loading dialog has been created yet.
     */
    public void dismissDialog(){

        if(alertDialog == null){
            return ;
        }

        alertDialog.dismiss();
    }

    @Override
    public void showError(String message) {

        dismissDialog();
        Snackbar.make(me2uLayout, message, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item){

        // The toolbar up arrow behaves like the back button; the event is still passed on to super
        // afterwards.
        if (item.getItemId() == android.R.id.home){
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent data) {
        super.onActivityResult(reqCode, resultCode, data);

        // Cancelled picks and other request codes are ignored.
        if (reqCode == RESULT_PICK_CONTACT && resultCode == RESULT_OK) {
            addBeneficiary(data);
        }
    }

    /**
     * Queries the picked contact row. Once a cursor exists, it is closed on every path, whether or
     * not the number was accepted.
     */
    private void addBeneficiary(Intent data) {

        Uri contactData = data.getData();
        if (contactData == null) {
            return;
        }

        // loadInBackground is called directly, so the query runs synchronously here and the cursor
        // is returned at once.
        Cursor contactCursor = new CursorLoader(this, contactData, null, null,
                null, null).loadInBackground();

        if (contactCursor != null && contactCursor.moveToFirst()) {

            // A true result means the number was rejected and a message shown; both outcomes end
            // with the cursor closed.
            if (validateNumberAndCompleteAdding(contactCursor)) {
                contactCursor.close();
                return;
            }
        }

        if (contactCursor != null) {
            contactCursor.close();
        }
    }

    public void showMessage(String title, String msg) {

        new android.app.AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(msg)
                .setNegativeButton("Ok", (dialog, which) -> {
            dialog.cancel();
        }).show();
    }

    /**
     * Returns true when the contact's number is rejected and false after writing it into the
     * number field, so callers read true as "stop". The number goes through humanizePhone before
     * the TNM check, so the field receives the normalised form.
     */
    private boolean validateNumberAndCompleteAdding(Cursor contactCursor) {

        String phone = contactCursor.getString(contactCursor
                .getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));

        phone = PhoneNumberHelper.humanizePhone(phone);

        if (!PhoneNumberHelper.isValidTNMNumber(phone)) {
            showMessage("Wrong Phone Number", "The contact selected is not a valid TNM number");
            return true;
        }

        editTextNumber.setText(phone);

        return false;
    }
}
