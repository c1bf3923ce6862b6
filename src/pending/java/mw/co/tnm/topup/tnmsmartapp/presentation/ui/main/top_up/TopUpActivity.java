/*
 * Screen where the user enters a phone number and a recharge voucher, then submits a top-up.
 * onCreate binds the views, prefills the phone from stored preferences and creates a
 * TopUpPresenter that uses this activity as both its view and its context. The Top Up button shows
 * a progress dialog and hands off to the presenter, whose results come back through the show
 * methods, and each of these dismisses that dialog. The phone can also come from a picked device
 * contact, after a permission check, and the voucher from the OCR capture screen; both arrive
 * through onActivityResult.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.top_up;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.MenuItem;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.loader.content.CursorLoader;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.mikepenz.fontawesome_typeface_library.FontAwesome;
import com.mikepenz.iconics.IconicsDrawable;

import dmax.dialog.SpotsDialog;

import mw.co.tnm.topup.tnmsmartapp.R;
import mw.co.tnm.topup.tnmsmartapp.TNMSmartApp;
import mw.co.tnm.topup.tnmsmartapp.helpers.PhoneNumberHelper;
import mw.co.tnm.topup.tnmsmartapp.helpers.SharedPreferenceManager;
import mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.top_up.ocr.OcrCaptureActivity;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class TopUpActivity extends AppCompatActivity implements TopUpViewInterface {

    private static final String READ_CONTACTS = Manifest.permission.READ_CONTACTS;
    /**
     * Serves both as the permission request code and as the contact picker's request code;
     * onActivityResult only sees the picker use.
     */
    private static final int RESULT_PICK_CONTACT = 1001;

    @BindView(R.id.inputPhone)
    TextInputLayout inputPhone;

    @BindView(R.id.editTextPhone)
    EditText phone;

    @BindView(R.id.inputCode)
    TextInputLayout inputVoucher;

    @BindView(R.id.editTextVoucherNumber)
    EditText voucher;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.imgContacts)
    ImageView imgContacts;

    @BindView(R.id.topUpLayout)
    LinearLayout topUpLayout;

    private SharedPreferenceManager sharedPreferenceManager;

    /**
     * Request code for OcrCaptureActivity; onActivityResult matches it to copy the scanned text
     * into the voucher field.
     */
    private static final int RC_OCR_CAPTURE = 9003;

    Unbinder unbinder;
    TopUpPresenter presenter;
    String phoneNumber;
    /**
     * Progress dialog that topUp shows and the show methods dismiss once the presenter reports an
     * outcome.
     */
    AlertDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_top_up);

        // Binding must come before the uses of toolbar, phone and imgContacts below, which are
        // null until then.
        unbinder = ButterKnife.bind(this);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        dialog = new SpotsDialog.Builder().setContext(this)
                .setMessage("Topping Up...")
                .build();

        sharedPreferenceManager = new SharedPreferenceManager(this);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);

        // Prefills the recipient with the phone number stored under "phone"; the field stays empty
        // when nothing was saved.
        phoneNumber = sharedPreferenceManager.retrievePreference("phone", "");
        phone.setText(phoneNumber);

        // The activity is passed twice: as the view the presenter reads input from and reports to,
        // and as the Context it uses for its network check.
        presenter = new TopUpPresenter(this, TNMSmartApp.get().getSmartAppService(), this);

        imgContacts.setImageDrawable(new IconicsDrawable(this, FontAwesome.Icon.faw_address_book_o).color(getResources().getColor(R.color.colorBlack)));
        imgContacts.setOnClickListener(view -> displayContactsFromDevice());

    }

    /**
     * EasyPermissions calls this method again once the request with code RESULT_PICK_CONTACT is
     * granted, so the picker opens without a second tap.
     */
    @AfterPermissionGranted(RESULT_PICK_CONTACT)
    private void displayContactsFromDevice() {
        if (EasyPermissions.hasPermissions(this, READ_CONTACTS)) {
            Intent intent = new Intent(Intent.ACTION_PICK);
            // Limiting the picker to phone entries makes the returned URI point at a phone row,
            // whose NUMBER column addBeneficiary reads.
            intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
            startActivityForResult(intent, RESULT_PICK_CONTACT);
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.permission_contacts),
                    RESULT_PICK_CONTACT, READ_CONTACTS);
        }
    }

    @OnClick(R.id.buttonTopUp)
    public void topUp(){
        // The dialog is shown before validation, so even a local validation failure depends on the
        // show method it triggers to dismiss it.
        dialog.show();
        hideKeyboard();

        presenter.topUp();
    }

    // Returns true when there is no input manager or focused view to hide the keyboard from
    private boolean hideKeyboard() {
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputManager == null || getCurrentFocus() == null) return true;

        inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
        return false;
    }

    @OnClick(R.id.imageButtonVoucher)
    public void captureVoucher(){
        Intent intent = new Intent(this, OcrCaptureActivity.class);
        intent.putExtra("AutoFocus", true);
        startActivityForResult(intent, RC_OCR_CAPTURE);
    }

    @Override
    public String getPhone() {
        return phone.getText().toString();
    }

    @Override
    public void showPhoneError(String message) {
        // Dismisses the progress dialog and puts fixed text under the phone field; the message
        // argument is not displayed.
        if(dialog != null) dialog.dismiss();
        inputPhone.setError("Enter phone number");
    }

    @Override
    public String getVoucherNumber() {
        return voucher.getText().toString();
    }

    @Override
    public void showVoucherNumberError(String message) {
        if(dialog != null) dialog.dismiss();
        inputVoucher.setError("Enter recharge code");
    }

    @Override
    public void showInvalidVoucherNumber(String message) {
        // The presenter calls this for a voucher outside 16 to 20 characters, which is separate
        // from the empty case above.
        if(dialog != null) dialog.dismiss();
        inputVoucher.setError("Invalid recharge code");
    }

    @Override
    public void showSuccessMessage(String message) {
        if(dialog != null) dialog.dismiss();

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Top up successful")
                .setCancelable(true)
                .setPositiveButton("OK", (dialogInterface, id) -> {
                    voucher.setText("");
                    dialogInterface.cancel();
                });

        AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public String getAccessToken() {
        // The presenter prefixes this stored value with "Bearer " before sending it.
        return sharedPreferenceManager.retrievePreference("accessToken", "");
    }

    @Override
    public String getDeviceFlag() {
        return sharedPreferenceManager.retrievePreference("deviceFlag", "");
    }

    @Override
    public void showInternalError(String message) {
        if(dialog != null) dialog.dismiss();
        Snackbar.make(topUpLayout, "System temporarily out of service, please try again later", Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void showVoucherError(String message) {
        // Unlike the other show methods, this one dismisses the dialog only when the voucher field
        // is also still bound.
        if (dialog != null && inputVoucher != null) {
            dialog.dismiss();
            inputVoucher.setError("Wrong recharge voucher number or it is already used");
        }
    }

    @Override
    public void showConnectionError(String message) {
        if(dialog != null) dialog.dismiss();
        // Shows the presenter's message as given, unlike the validation errors, and skips the
        // snackbar when the layout is no longer bound.
        if(topUpLayout != null) Snackbar.make(topUpLayout, message, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow, enabled in onCreate, behaves like the back button.
        if(item.getItemId() == android.R.id.home){
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a non-null result Intent updates the voucher, using its "String" extra; the
        // resultCode is not checked on this path.
        if (requestCode == RC_OCR_CAPTURE) {
            super.onActivityResult(requestCode, resultCode, data);

            if (data != null) {
                String text = data.getStringExtra("String");
                voucher.setText(text);
            }
        }
        if (requestCode == RESULT_PICK_CONTACT) {
            // A cancelled pick leaves the phone field as it was.
            if (resultCode == RESULT_OK) {
                addBeneficiary(data);
            }
        }
    }

    public void showMessage(String title, String message) {
        new AlertDialog.Builder(this).setTitle(title)
                .setMessage(message)
                .setNegativeButton("Ok", (dialog, which) -> dialog.cancel())
                .show();
    }

    private void addBeneficiary(Intent data) {
        Uri uri = data.getData();
        if (uri == null) return;
        // loadInBackground is called directly, so the contact query runs on the calling thread.
        Cursor cursor = new CursorLoader(this, uri, null, null, null, null).loadInBackground();
        if (cursor != null && cursor.moveToFirst()) {
            // A true result means the number was rejected, and the method returns at once.
            if (validateNumberAndCompleteAdding(cursor)) return;
        }
        if (cursor != null) {
            cursor.close();
        }
    }

    private boolean validateNumberAndCompleteAdding(Cursor cursor) {
        // humanizePhone normalises the raw contact number before the TNM check, and that
        // normalised form is what goes into the phone field.
        String phoneNumber = PhoneNumberHelper.humanizePhone(cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)));
        if (!PhoneNumberHelper.isValidTNMNumber(phoneNumber)) {
            showMessage("Wrong Phone Number", "The contact selected is not a valid TNM phone number");
            // Returning true tells addBeneficiary the contact was rejected; false means the phone
            // field was filled.
            return true;
        }

        phone.setText(phoneNumber);
        return false;
    }

}
