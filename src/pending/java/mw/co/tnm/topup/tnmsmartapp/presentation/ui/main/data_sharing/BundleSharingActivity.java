/*
 * Runs the bundle-sharing screen and serves as the view for DataSharingPresenter. The presenter's
 * results come back through the DataSharingViewInterface callbacks here, and it reads the token,
 * device flag, password and numbers through the getters. onCreate shows a spinner, builds the
 * presenter and asks for the sharing status. It then either renders lists cached on MainActivity
 * or posts a reload. The outcome is either the disabled panel, where enabling needs a password, or
 * a list of active and deactivated beneficiaries under section headers. A number picked from the
 * contacts picker is checked and handed to AddBeneficiaryActivity through the static
 * pendingBeneficiaryNumber field.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.data_sharing;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.loader.content.CursorLoader;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import dmax.dialog.SpotsDialog;

import java.util.ArrayList;
import java.util.List;

import mw.co.tnm.topup.tnmsmartapp.R;
import mw.co.tnm.topup.tnmsmartapp.TNMSmartApp;
import mw.co.tnm.topup.tnmsmartapp.data.model.data_sharing.Active;
import mw.co.tnm.topup.tnmsmartapp.data.model.data_sharing.Disabled;
import mw.co.tnm.topup.tnmsmartapp.helpers.PhoneNumberHelper;
import mw.co.tnm.topup.tnmsmartapp.helpers.SharedPreferenceManager;
import mw.co.tnm.topup.tnmsmartapp.presentation.adapters.accounts.SectionHeader;
import mw.co.tnm.topup.tnmsmartapp.presentation.adapters.bundle_sharing.BeneficiariesAdapter;
import mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.MainActivity;
import mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.data_sharing.add_beneficiary.AddBeneficiaryActivity;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class BundleSharingActivity extends AppCompatActivity implements DataSharingViewInterface {

    private static final String READ_CONTACTS = Manifest.permission.READ_CONTACTS;
    private static final int RESULT_PICK_CONTACT = 1001;

    /**
     * Static hand-off to AddBeneficiaryActivity, set just before that activity is started; being
     * static, it keeps its value after this activity finishes.
     */
    public static String pendingBeneficiaryNumber;

    @BindView(R.id.fabContacts)
    FloatingActionButton floatingActionButton;
    @BindView(R.id.rvBeneficiaries)
    RecyclerView recyclerView;
    @BindView(R.id.tvNoBeneficiary)
    TextView noBeneficiaryLbl;
    @BindView(R.id.tvDisabled)
    TextView tvDisabled;
    @BindView(R.id.btnEnableDataSharing)
    Button enableDS;
    @BindView(R.id.enableDs)
    RelativeLayout enabledDataSharing;
    @BindView(R.id.disabledDs)
    ConstraintLayout disabledDataSharing;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;


    BeneficiariesAdapter adapter;
    String access_token;
    String numberToDelete;
    String device_flag;
    /**
     * Filled from the picked contact in validateNumberAndCompleteAdding and read by the presenter
     * through getBeneficiaryNumber.
     */
    String beneficiaryNumber;
    /**
     * Created anew each time enableDataSharing runs; getPassword reads it, so it is null until the
     * password dialog has been built once.
     */
    EditText password;
    /**
     * The lifecycle callbacks check this for null to tell whether a password dialog was built,
     * then reset it.
     */
    AlertDialog.Builder builder;
    /**
     * Holds whichever spinner was shown last: each new one replaces the reference, and the show*
     * callbacks dismiss the current one.
     */
    AlertDialog spotsDialog;
    AlertDialog passwordDialog;
    private DataSharingPresenter presenter;
    private SharedPreferenceManager sharedPreferenceManager;
    Unbinder unbinder;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.data_sharing);
        unbinder = ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // The spinner is shown before the first status request so it covers the wait; the
        // presenter's callbacks dismiss it.
        showProgressDialog();

        sharedPreferenceManager = new SharedPreferenceManager(this);
        // Tokens are read before the presenter is built, so getAccessToken and getDeviceFlag
        // already return stored values, or the empty default, when it asks.
        retrieveAuthTokens();
        presenter = new DataSharingPresenter(this,
                TNMSmartApp.get().getSmartAppService(), this, sharedPreferenceManager
        );
        presenter.checkDataSharingStatus();
        swipeRefreshLayout.setRefreshing(false);

        recyclerView.addItemDecoration(
                new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL)
        );

        floatingActionButton.setOnClickListener(
                view -> {
                    BundleSharingActivity.this.displayContactsFromDevice();
                }
        );

        // Only when MainActivity holds neither cached list is a reload posted to run after layout;
        // if either is set, both are rendered at once, and a null one counts as empty.
        if (null == MainActivity.activeList && MainActivity.disabledList == null) {
            swipeRefreshLayout.post(() -> {
                // The view field is checked again because the posted runnable runs later, outside
                // this call.
                if (null != swipeRefreshLayout) {
                    loadBeneficiaries();
                }
            });
        } else {
            showDataSharingBeneficiaries(MainActivity.activeList, MainActivity.disabledList);
        }

        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);

        // Pull-to-refresh waits 500 ms, then loadBeneficiaries turns the indicator on and asks the
        // presenter for the status again.
        swipeRefreshLayout.setOnRefreshListener(() -> new Handler().postDelayed(
                        () -> {
                            if (null != swipeRefreshLayout) {
                                loadBeneficiaries();
                            }
                        },
                        500
                )
        );
    }

    /**
     * showDataSharingBeneficiaries uses this to choose between drawing the list and asking for
     * READ_CONTACTS.
     */
    public boolean hasContactsPermission() {
        return EasyPermissions.hasPermissions(this, READ_CONTACTS);
    }

    private void showProgressDialog() {
        spotsDialog = new SpotsDialog.Builder()
                .setContext(this)
                .setMessage("Checking bundle sharing status...")
                .build();
        spotsDialog.show();
    }

    private void retrieveAuthTokens() {
        access_token = sharedPreferenceManager.retrievePreference("accessToken", "");
        device_flag = sharedPreferenceManager.retrievePreference("deviceFlag", "");
    }

    /**
     * The indicator turned on here is turned off again by showBeneficiaries or
     * showNoBeneficiaries.
     */
    private void loadBeneficiaries() {
        swipeRefreshLayout.setRefreshing(true);
        presenter.checkDataSharingStatus();
    }

    /**
     * Swipe refresh is disabled while the picker or permission prompt is up; onActivityResult and
     * onRequestPermissionsResult enable it again. Without the permission it only asks for it, and
     * the annotation calls this method again once the permission is granted.
     */
    @AfterPermissionGranted(RESULT_PICK_CONTACT)
    private void displayContactsFromDevice() {
        swipeRefreshLayout.setEnabled(false);
        if (EasyPermissions.hasPermissions(this, READ_CONTACTS)) {
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
            startActivityForResult(intent, RESULT_PICK_CONTACT);
        } else {
            // Request one permission
            EasyPermissions.requestPermissions(this, getString(R.string.permission_contacts),
                    RESULT_PICK_CONTACT, READ_CONTACTS);
        }
    }

    /**
     * Switches to the disabled panel: it hides the beneficiary area and the empty label and shows
     * the enable button and its text. Each view is null-checked, so a view that is no longer bound
     * is skipped.
     */
    @Override
    public void showEnableDataSharing() {

        if (null != spotsDialog)
            spotsDialog.dismiss();

        if (null != enableDS)
            enableDS.setVisibility(View.VISIBLE);

        if (null != tvDisabled)
            tvDisabled.setVisibility(View.VISIBLE);

        if (null != enabledDataSharing)
            enabledDataSharing.setVisibility(View.GONE);

        if (null != disabledDataSharing)
            disabledDataSharing.setVisibility(View.VISIBLE);

        if (null != noBeneficiaryLbl)
            noBeneficiaryLbl.setVisibility(View.GONE);
    }

    /**
     * Also reached through the click binding on the enable button. Confirm stores
     * DATA_SHARING_SWITCH as true, shows a new spinner and asks the presenter to enable sharing;
     * the presenter can read the typed text through getPassword. Cancel only closes the dialog.
     */
    @OnClick(R.id.btnEnableDataSharing)
    public void enableDataSharing() {
        builder = new AlertDialog.Builder(this);
        //Setting message manually and performing action on button click
        builder.setTitle("Confirm Action");
        builder.setMessage("Please input your password:");

        password = new EditText(this);
        LinearLayout ll = new LinearLayout(this);
        ll.setOrientation(LinearLayout.VERTICAL);
        ll.addView(password);
        // getLayoutParams(50) gives 50 px left and right margins and 20 px top and bottom;
        // setMargins takes pixels, not dp.
        password.setLayoutParams(getLayoutParams(50));
        password.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // The transformation method is what shows the typed characters as dots.
        password.setTransformationMethod(PasswordTransformationMethod.getInstance());

        builder.setView(ll);

        builder.setCancelable(true);

        builder.setPositiveButton(
                "Confirm",
                (dialog, id) -> {
                    sharedPreferenceManager.storePreference("DATA_SHARING_SWITCH", true);
                    spotsDialog = new SpotsDialog.Builder()
                            .setContext(BundleSharingActivity.this)
                            .setMessage("Enabling Bundle Sharing...")
                            .build();
                    spotsDialog.show();
                    presenter.enableDataSharing();
                }
        );

        builder.setNegativeButton(
                "Cancel",
                (dialog, id) -> {
                    dialog.cancel();
                }
        );

        AlertDialog alert = builder.create();
        // A reference is kept so onDestroy can dismiss this dialog if it is still open.
        passwordDialog = alert;
        alert.show();
    }

    /**
     * Pressing OK starts a new status check, so the screen then matches what the server reports.
     */
    @Override
    public void showServiceError(String error) {
        if (null != spotsDialog)
            spotsDialog.dismiss();

        new AlertDialog.Builder(this)
                .setTitle("Bundle Sharing")
                .setMessage(error)
                .setPositiveButton("OK",
                        (dialog, id) -> presenter.checkDataSharingStatus()
                )
                .create().show();
    }

    /**
     * Switches to the enabled panel. The spinner is dismissed without a null check, which relies
     * on onCreate having created one. When both lists are null or empty, the empty state is shown.
     * Otherwise READ_CONTACTS is needed to draw the list; without it only a permission request is
     * made, and nothing is drawn on this call. Example: active empty and one disabled entry gives
     * the list path.
     */
    @Override
    public void showDataSharingBeneficiaries(List<Active> activeList, List<Disabled> disabledlist) {
        enabledDataSharing.setVisibility(View.VISIBLE);
        disabledDataSharing.setVisibility(View.GONE);
        spotsDialog.dismiss();
        if ((activeList == null || activeList.isEmpty()) && (disabledlist == null || disabledlist.isEmpty())) {
            showNoBeneficiaries();
        } else {
            if (hasContactsPermission()) {
                showBeneficiaries(activeList, disabledlist);
            } else {
                // Request one permission
                EasyPermissions.requestPermissions(this, getString(R.string.permission_contacts),
                        RESULT_PICK_CONTACT, READ_CONTACTS);
            }
        }
    }

    private void showBeneficiaries(List<Active> activeList, List<Disabled> disabledlist) {
        swipeRefreshLayout.setRefreshing(false);
        recyclerView.setVisibility(View.VISIBLE);
        noBeneficiaryLbl.setVisibility(View.GONE);
        floatingActionButton.setVisibility(View.VISIBLE);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // A new adapter is built on every call instead of updating the old one; the activity is
        // passed in twice, as context and as its callback target.
        adapter = new BeneficiariesAdapter(prepareBeneficiaries(activeList, disabledlist), BundleSharingActivity.this, this);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Flattens both lists into one list of mixed types: an "Active" header and its entries, then a
     * "Deactivated" header and its entries. A null or empty list gets no header. Example: two
     * active and no disabled gives [header, a1, a2], size 3.
     */
    List<Object> prepareBeneficiaries(List<Active> activeList, List<Disabled> disabledlist) {
        List<Object> beneficiaries = new ArrayList<>();
        if (activeList != null && activeList.size() > 0) {
            SectionHeader header = new SectionHeader();
            header.setHeader("Active");
            header.setDescription("Tap to deactivate or delete");
            beneficiaries.add(header);
            beneficiaries.addAll(activeList);
        }
        if (disabledlist != null && disabledlist.size() > 0) {
            SectionHeader header = new SectionHeader();
            header.setHeader("Deactivated");
            header.setDescription("Tap to delete");
            beneficiaries.add(header);
            beneficiaries.addAll(disabledlist);
        }
        return beneficiaries;
    }

    /**
     * The contacts button stays visible in the empty state so a first beneficiary can still be
     * picked.
     */
    private void showNoBeneficiaries() {
        noBeneficiaryLbl.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        swipeRefreshLayout.setRefreshing(false);
        floatingActionButton.setVisibility(View.VISIBLE);
    }

    @Override
    public String getAccessToken() {
        return access_token;
    }

    @Override
    public String getDeviceFlag() {
        return device_flag;
    }

    @Override
    public String getPassword() {
        // Reads the field created in enableDataSharing at the moment of the call, so the presenter
        // gets whatever is typed at that time.
        return password.getText().toString();
    }

    @Override
    public String getBeneficiaryNumber() {
        return beneficiaryNumber;
    }

    @Override
    public String getNumberToDelete() {
        return numberToDelete;
    }

    /**
     * OK only closes the dialog, unlike showAlertDialogAndRefresh, which also requests a new
     * status check.
     */
    private void showMessageAlert(String title, String message) {
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("OK",
                        new DataSharingAlertDialogOnClickListener()
                )
                .create().show();
    }

    @Override
    public void showBeneficiaryBelongsToAnotherDataSharingGroupMessage() {
        if (null != spotsDialog)
            spotsDialog.dismiss();

        showMessageAlert(
                "Bundle Sharing Error", "Beneficiary already belongs to another bundle sharing group"
        );
    }

    /**
     * OK triggers checkDataSharingStatus so the list reloads after the user reads the message.
     */
    public void showAlertDialogAndRefresh(String errorType, String message) {

        new AlertDialog.Builder(this)
                .setTitle(errorType)
                .setMessage(message)
                .setPositiveButton("OK", (dialog, id) ->
                        presenter.checkDataSharingStatus()
                )
                .create().show();
    }

    @Override
    public void showPasswordIncorrectError() {
        if (null != spotsDialog)
            spotsDialog.dismiss();

        // An incorrect password also refreshes the status, so the panel shown matches the server's
        // state.
        showAlertDialogAndRefresh("Bundle Sharing Error", "Your password is incorrect");
    }

    @Override
    public void showSuccessMessage() {

        if (null != spotsDialog)
            spotsDialog.dismiss();

        // The snackbar is anchored to the enabled panel and is skipped when that view is not
        // bound.
        if (null != enabledDataSharing)
            Snackbar.make(enabledDataSharing, "Beneficiary added successfully", Snackbar.LENGTH_SHORT).show();

    }

    @Override
    public void showWrongDetailsError() {

        if (null != spotsDialog)
            spotsDialog.dismiss();

        showMessageAlert(
                "Bundle Sharing Error",
                "The phone number provided is either already added or doesn't exist"
        );
    }

    @Override
    public void showBeneficiaryRemovedMessage() {

        if (null != spotsDialog)
            spotsDialog.dismiss();

        if (null != enabledDataSharing)
            Snackbar.make(enabledDataSharing, "Beneficiary removed successfully", Snackbar.LENGTH_SHORT).show();

    }

    @Override
    public void showConnectionError(String error) {
        if (null != spotsDialog)
            spotsDialog.dismiss();

        showMessageAlert("Bundle Sharing", error);
    }

    @Override
    public void showDSEnableSuccessMessage(String message) {
        if (null != spotsDialog)
            spotsDialog.dismiss();

        // After enabling, the refresh on OK lets the status callback switch from the disabled
        // panel to the list.
        showAlertDialogAndRefresh("Bundle Sharing", message);
    }

    @Override
    public void removeBeneficiary(String isdn, String numberToDelete) {
        // Passes both numbers to the presenter unchanged; its result comes back through
        // showBeneficiaryRemovedMessage or one of the error callbacks.
        presenter.removeBeneficiary(isdn, numberToDelete);
    }

    @Override
    public void addBeneficiary(String beneficiaryNumber) {
        // Unlike the contacts-picker path, this closes the current screen after opening
        // AddBeneficiaryActivity, so the number travels only through the static field.
        pendingBeneficiaryNumber = beneficiaryNumber;
        startActivity(new Intent(this, AddBeneficiaryActivity.class));
        finish();
    }

    @Override
    public void deleteBeneficiary(String isdn, String number) {
        presenter.deleteBeneficiary(isdn, number);
    }


    /**
     * Both dimensions are MATCH_PARENT; only the side margin varies, while top and bottom stay at
     * 20 px.
     */
    private LinearLayout.LayoutParams getLayoutParams(int margin) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
        );
        layoutParams.setMargins(margin, 20, margin, 20);
        return layoutParams;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Swipe refresh is enabled again whatever the answer; EasyPermissions then calls the
        // @AfterPermissionGranted method for this request code if the permission was granted.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        swipeRefreshLayout.setEnabled(true);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        swipeRefreshLayout.setEnabled(true);
        // Only a successful pick with the picker's request code is processed; a cancelled pick
        // just enables refresh again.
        if (requestCode == RESULT_PICK_CONTACT && resultCode == RESULT_OK) {
            addBeneficiary(data);
        }
    }

    /**
     * The picked row is loaded synchronously on the calling thread through
     * CursorLoader.loadInBackground; a result without a URI is ignored. The cursor is closed here
     * when it has no row, or after a valid number was handed on.
     */
    private void addBeneficiary(Intent data) {
        Uri uri = data.getData();
        if (uri == null) {
            return;
        }
        Cursor cursor = new CursorLoader(this, uri,
                null, null,
                null, null)
                .loadInBackground();

        if (cursor != null && cursor.moveToFirst() && validateNumberAndCompleteAdding(cursor))
            return;

        if (cursor != null)
            cursor.close();
    }

    /**
     * Reads the NUMBER column of the current row, normalises it with humanizePhone, then applies
     * the helper's network check. It returns true after showing the rejection alert, and false
     * after starting AddBeneficiaryActivity without finishing this screen.
     */
    private boolean validateNumberAndCompleteAdding(Cursor cursor) {
        beneficiaryNumber = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
        beneficiaryNumber = PhoneNumberHelper.humanizePhone(beneficiaryNumber);
        boolean isTnm = PhoneNumberHelper.isValidTNMNumber(beneficiaryNumber);
        if (!isTnm) {
            showMessageAlert(
                    "Wrong Phone Number",
                    "The contact selected is not a valid TNM phone number"
            );
            return true;
        }

        pendingBeneficiaryNumber = beneficiaryNumber;
        startActivity(new Intent(this, AddBeneficiaryActivity.class));
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (builder == null)
            return;

        // Clearing builder afterwards makes onStop and onDestroy return early at their null check.
        builder.create().dismiss();
        builder = null;
    }

    @Override
    public void onStop() {
        super.onStop();
        if (builder == null)
            return;

        builder.create().dismiss();
        builder = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar's up arrow goes through onBackPressed, which finishes this activity.
        if (id == android.R.id.home)
            onBackPressed();

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Dismisses the password dialog shown last, so it does not outlive the activity.
        if (passwordDialog != null)
            passwordDialog.dismiss();

        if (builder == null)
            return;

        builder.create().dismiss();
        builder = null;
    }

    @Override
    public void onBackPressed() {
        // Back always finishes this activity instead of using the default back handling.
        finish();
    }

    /**
     * Used by showMessageAlert: it only cancels the dialog and starts no refresh.
     */
    private class DataSharingAlertDialogOnClickListener implements DialogInterface.OnClickListener {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.cancel();
        }
    }
}
