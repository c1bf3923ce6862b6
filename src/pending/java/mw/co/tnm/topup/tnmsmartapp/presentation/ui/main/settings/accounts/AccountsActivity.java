/*
 * Shows the user's linked phone-number accounts in a swipe-to-refresh list grouped into titled
 * sections, and passes add, activate, block, unblock, rename and remove actions to an
 * AccountsPresenter. Most actions follow one pattern: a new SpotsDialog spinner is built into the
 * shared spotsDialog field and shown, the presenter is called, and the AccountsViewInterface
 * callbacks implemented here dismiss that spinner and show a Snackbar or alert. Adding an account
 * starts from the device contact picker. The picked number is validated, and a password is
 * requested in a dialog whose EditText is kept in the password field for getPassword. A successful
 * add hands off to VerifyAccountActivity through the static pendingAccountNumber. The static
 * refreshActivity flag lets other screens force this one to rebuild itself when it is shown again.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.settings.accounts;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.loader.content.CursorLoader;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import dmax.dialog.SpotsDialog;

import java.util.ArrayList;
import java.util.List;

import mw.co.tnm.topup.tnmsmartapp.R;
import mw.co.tnm.topup.tnmsmartapp.TNMSmartApp;
import mw.co.tnm.topup.tnmsmartapp.data.model.accounts.FriendAccount;
import mw.co.tnm.topup.tnmsmartapp.data.model.accounts.PendingAccount;
import mw.co.tnm.topup.tnmsmartapp.data.model.accounts.SecondaryAccount;
import mw.co.tnm.topup.tnmsmartapp.helpers.PhoneNumberHelper;
import mw.co.tnm.topup.tnmsmartapp.helpers.SharedPreferenceManager;
import mw.co.tnm.topup.tnmsmartapp.presentation.adapters.accounts.AccountsAdapter;
import mw.co.tnm.topup.tnmsmartapp.presentation.adapters.accounts.SectionHeader;
import mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.MainActivity;
import mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.settings.accounts.verify_account.VerifyAccountActivity;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class AccountsActivity extends AppCompatActivity implements AccountsViewInterface {

    private static final int RESULT_PICK_CONTACT = 1001;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.swipeRefreshLayout) SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rvAccounts) RecyclerView recyclerViewManaging;
    @BindView(R.id.fabContacts) FloatingActionButton floatingActionButton;
    @BindView(R.id.accountsLayout) RelativeLayout relativeLayout;
    /**
     * Checked in onRestart: when another screen sets it true, this activity recreates itself on
     * return and then clears the flag.
     */
    public static boolean refreshActivity;
    private static final String READ_CONTACTS = Manifest.permission.READ_CONTACTS;

    private SharedPreferenceManager sharedPreferenceManager;

    private AccountsPresenter presenter;

    List<SecondaryAccount> secondaryAccounts;
    List<FriendAccount> friendAccounts;
    List<PendingAccount> pendingAccounts;
    List<Object> accounts;

    /**
     * Holds only the most recent progress dialog; each action overwrites it with a new
     * SpotsDialog, so the callbacks dismiss whichever spinner was shown last.
     */
    AlertDialog spotsDialog;

    Unbinder unbinder;
    /**
     * Password input of whichever add or block dialog was built last; getPassword reads it, so
     * getLinearLayout(String) or getEditText must have run before anything calls getPassword.
     */
    EditText password;
    /**
     * Set in onActivityResult from the picked contact and forwarded to VerifyAccountActivity as
     * the PendingAccountNumber extra by goToVerificationActivity.
     */
    public static String pendingAccountNumber;


    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accounts);
        unbinder = ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // The spinner is shown before any data is requested; showAccounts or showConnectionError
        // dismisses it.
        spotsDialog = new SpotsDialog.Builder().setContext(this).setMessage("Loading accounts...").build();
        spotsDialog.show();
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        recyclerViewManaging.addItemDecoration(new DividerItemDecoration(recyclerViewManaging.getContext(), DividerItemDecoration.VERTICAL));
        floatingActionButton.setOnClickListener(v -> displayContactsFromDevice());
        sharedPreferenceManager = new SharedPreferenceManager(this);
        TNMSmartApp tnmSmartApp = TNMSmartApp.get();
        presenter = new AccountsPresenter(this, tnmSmartApp.getSmartAppService(), this,sharedPreferenceManager);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        // Posting delays the first load until the layout is attached, so the setRefreshing(true)
        // call in loadAccounts can draw the indicator.
        swipeRefreshLayout.post(()-> loadAccounts());
        String[] perms = {READ_CONTACTS};
        // The three list fields are still null at this point, so with permission prepareAccounts
        // returns an empty list and an empty screen is drawn until the presenter answers; without
        // permission the request prompt is shown instead.
        if (EasyPermissions.hasPermissions(this, perms)) {
            showAccounts(secondaryAccounts,friendAccounts, pendingAccounts);
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.permission_contacts), RESULT_PICK_CONTACT, perms);
        }

        // Pull-to-refresh waits 500 ms before reloading, and the indicator keeps spinning until
        // showAccounts or showConnectionError turns it off.
        swipeRefreshLayout.setOnRefreshListener(()-> new Handler().postDelayed(()-> loadAccounts(),500));

    }

    @Override protected void onRestart() {
        super.onRestart();
        // finish followed by startActivity with the same intent rebuilds the screen, so onCreate
        // runs again and loads fresh data; the flag is reset so later restarts don't repeat this.
        if(refreshActivity){
            finish();
            startActivity(getIntent());
            refreshActivity = false;
        }
    }

    /**
     * Turns the refresh indicator on before asking the presenter; reloadAccounts makes the same
     * call without the indicator.
     */
    private void loadAccounts() {
        swipeRefreshLayout.setRefreshing(true);
        presenter.loadAccounts();
    }

    @AfterPermissionGranted(RESULT_PICK_CONTACT)
    private void displayContactsFromDevice() {
        // The picker is limited to phone-number rows, so the returned Uri points at a row that has
        // a Phone.NUMBER column.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
        startActivityForResult(intent, RESULT_PICK_CONTACT);
    }

    private void showWrongPhoneNumberMessageAlert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle("Wrong Phone Number")
                .setMessage("The contact selected is not a valid TNM phone number")
                .setPositiveButton("OK", new AddAccountDialogBox());
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Only a successful pick for this request code is handled; a cancelled pick or a result
        // without a Uri does nothing.
        if (requestCode == RESULT_PICK_CONTACT && resultCode == RESULT_OK) {
            Uri contactUri;
            contactUri = intent.getData();
            if (contactUri == null) {
                return;
            }
            // loadInBackground is called directly, so the query runs synchronously right here; the
            // null projection returns every column of the picked row.
            Cursor cursor = new CursorLoader(this,
                    contactUri,
                    null, null, null, null).loadInBackground();
            // The cursor is closed on both branches; on the success branch it is closed before
            // validation, so the early return below leaves nothing open.
            if (cursor != null && cursor.moveToFirst()) {
                int numberIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                String number = cursor.getString(numberIndex);
                cursor.close();
                // The number from humanizePhone, not the raw contact text, is what gets validated,
                // stored in pendingAccountNumber and shown in the add dialog.
                String phoneNumber = PhoneNumberHelper.humanizePhone(number);
                if (!PhoneNumberHelper.isValidTNMNumber(phoneNumber)) {
                    showWrongPhoneNumberMessageAlert();
                    return;
                }
                pendingAccountNumber = phoneNumber;
                addAssociatedAccount(phoneNumber);
            } else if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * ADD calls presenter.addAccount with no arguments; the password is read back through
     * getPassword from the field that getLinearLayout has just created.
     */
    private void addAssociatedAccount(String phoneNumber) {
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setMessage("To add an account enter your password below")
                .setTitle("Add Account")
                .setView(getLinearLayout(phoneNumber))
                .setPositiveButton("ADD", (dialog, which) -> {
                    spotsDialog = new SpotsDialog.Builder().setContext(this).setMessage("Adding an account...").build();
                    spotsDialog.show();
                    presenter.addAccount();
                }).setNegativeButton("CANCEL", (dialog, which) -> dialog.cancel())
                .create();
        alertDialog.show();
    }

    /**
     * Builds the add dialog body: the picked number in a field that cannot take focus, and a
     * password field that is also stored in the shared password field.
     */
    private LinearLayout getLinearLayout(String phoneNumber) {
        EditText number = new EditText(this);
        number.setHint("Phone Number");
        number.setFocusable(false);
        password = new EditText(this);
        password.setHint("Password");
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.addView(number);
        linearLayout.addView(password);
        // 50 becomes the left and right margin in getLayoutParams; the block dialog uses 55.
        number.setLayoutParams(getLayoutParams(50));
        password.setLayoutParams(getLayoutParams(50));
        password.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
        number.setInputType(InputType.TYPE_CLASS_NUMBER);
        number.setText(phoneNumber);
        // The transformation method masks the typed characters.
        password.setTransformationMethod(PasswordTransformationMethod.getInstance());
        return linearLayout;
    }

    @Override protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Reads the password field of the most recently built dialog, so it must only be called after
     * addAssociatedAccount or blockNumber has created that field.
     */
    @Override public String getPassword() {
        return password.getText().toString();
    }

    @Override
    public String getAccessToken() {
        return sharedPreferenceManager.retrievePreference("accessToken", "");
    }

    @Override
    public String getDeviceFlag() {
        return sharedPreferenceManager.retrievePreference("deviceFlag", "");
    }

    /**
     * Stops both progress indicators first, so they close even when permission is missing. With
     * permission, every call replaces the layout manager and the adapter rather than updating the
     * old adapter; without permission, the list stays as it was and permission is requested again.
     */
    @AfterPermissionGranted(RESULT_PICK_CONTACT)
    @Override public void showAccounts(List<SecondaryAccount> secondaryAccounts,List<FriendAccount> friendAccounts, List<PendingAccount> pendingAccounts) {
        if(swipeRefreshLayout != null) swipeRefreshLayout.setRefreshing(false);
        if(spotsDialog != null) spotsDialog.dismiss();
        String[] perms = {READ_CONTACTS};
        if (EasyPermissions.hasPermissions(this, perms)) {
            recyclerViewManaging.setLayoutManager(new LinearLayoutManager(this));
            recyclerViewManaging.setItemAnimator( new DefaultItemAnimator());
            recyclerViewManaging.setHasFixedSize(true);
            recyclerViewManaging.setNestedScrollingEnabled(false);
            this.secondaryAccounts = secondaryAccounts;
            // The merged list is kept in the accounts field as well as being passed to the
            // adapter.
            List<Object> accounts = this.accounts = prepareAccounts(secondaryAccounts,friendAccounts,pendingAccounts);
            AccountsAdapter accountsAdapter = new AccountsAdapter(this, accounts, this);
            recyclerViewManaging.setAdapter(accountsAdapter);
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.permission_contacts), RESULT_PICK_CONTACT, perms);
        }
    }

    /**
     * Flattens the lists into one adapter list in which each non-empty group is preceded by a
     * SectionHeader, in the order pending, unblocked friends, own accounts, blocked friends; null
     * or empty lists add nothing. Example: one pending account, two friends with one blocked, and
     * no own accounts give [Pending header, pending, Managing header, unblocked friend, Blocked
     * header, blocked friend], six items.
     */
    List<Object> prepareAccounts(List<SecondaryAccount> reachableAccounts,
                                 List<FriendAccount> friendAccounts,
                                 List<PendingAccount> pendingAccounts) {
        List<Object> accounts = new ArrayList<>();
        if(pendingAccounts != null && pendingAccounts.size() > 0){
            SectionHeader header = new SectionHeader();
            header.setHeader("Pending Accounts");
            header.setDescription("Tap to finish adding or to remove");
            accounts.add(header);
            accounts.addAll(pendingAccounts);
        }
        // Both lists stay null when there are no friend accounts, which is why the checks below
        // test for null before size.
        List<FriendAccount> un = null;
        List<FriendAccount> blocked = null;
        if(friendAccounts != null && friendAccounts.size() >0){
            un = new ArrayList<>();
            blocked = new ArrayList<>();
            // Splitting by getBlocked puts unblocked friends above the user's own accounts and
            // blocked friends last, and each group keeps its input order.
            for(FriendAccount fA : friendAccounts){
                if(fA.getBlocked()){
                    blocked.add(fA);
                }else{
                    un.add(fA);
                }
            }
        }
        if(un != null && un.size() > 0){
            SectionHeader header = new SectionHeader();
            header.setHeader("Accounts Managing Your Number");
            header.setDescription("Tap to block or to remove");
            accounts.add(header);
            accounts.addAll(un);
        }
        if(reachableAccounts != null && reachableAccounts.size() > 0){
            SectionHeader header = new SectionHeader();
            header.setHeader("Your Accounts");
            header.setDescription("Tap to activate or to remove");
            accounts.add(header);
            accounts.addAll(reachableAccounts);
        }
        if(blocked != null && blocked.size() > 0){
            SectionHeader header = new SectionHeader();
            header.setHeader("Blocked Accounts");
            header.setDescription("Tap to unblock or to remove");
            accounts.add(header);
            accounts.addAll(blocked);
        }
        return accounts;
    }

    /**
     * Unlike showConnectionError, this leaves the pull-to-refresh indicator untouched.
     */
    @Override public void showPasswordIncorrect(String message) {
        if(spotsDialog != null) spotsDialog.dismiss();
        Snackbar snackbar = Snackbar.make(relativeLayout,message,Snackbar.LENGTH_LONG);
        snackbar.show();
    }

    /**
     * renameAccount also uses this to show its input checks as a Snackbar.
     */
    @Override public void showConnectionError(String message) {
        swipeRefreshLayout.setRefreshing(false);
        if(spotsDialog != null) spotsDialog.dismiss();
        Snackbar snackbar = Snackbar.make(relativeLayout,message,Snackbar.LENGTH_LONG);
        snackbar.show();
    }

    /**
     * Each action method like this replaces spotsDialog with a new spinner before calling the
     * presenter, so whichever result callback runs next dismisses this spinner.
     */
    @Override public void activateAccount(String accountNumber) {
        spotsDialog = new SpotsDialog.Builder().setContext(this).setMessage("Activating account...").build();
        spotsDialog.show();
        presenter.activateAccount(accountNumber);
    }

    @Override public void blockAccount(String accountNumber,String password) {
        spotsDialog = new SpotsDialog.Builder().setContext(this).setMessage("Blocking account...").build();
        spotsDialog.show();
        // The presenter takes the password before the account number, as in unblockAccount.
        presenter.blockAccount(password,accountNumber);
    }

    @Override public void showErrorMessage(String message) {
        if(spotsDialog != null) spotsDialog.dismiss();
        showAlertDialog("Associated Accounts", message);
    }

    @Override public void showRemoveSuccessMessage(String message) {
        if(spotsDialog != null) spotsDialog.dismiss();
        showSuccessAlertDialog("Associated Accounts", message);
    }

    public void showAlertDialog(String title, String message) {
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("OK", (dialog, which) -> {
                    dialog.cancel();
                }).create();
        alertDialog.show();
    }

    /**
     * OK sets MainActivity.refreshActivity, not this class's flag, and then leaves this screen
     * through onBackPressed.
     */
    public void showSuccessAlertDialog(String title, String message) {
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("Ok", (dialog, which) -> {
                    MainActivity.refreshActivity = true;
                    onBackPressed();
                    dialog.cancel();
                }).create();
        alertDialog.show();
    }


    @Override public void showAlreadyAddedError(String message) {
        if(spotsDialog != null) spotsDialog.dismiss();
        showAlertDialog("Accounts Error",message);
    }

    @Override public void showActivateMessage(String message) {
        if(spotsDialog != null) spotsDialog.dismiss();
        showSuccessAlertDialog("Associated Accounts",message);
    }

    /**
     * Block success uses the plain dialog, so the user stays on this screen; remove and activate
     * use the success dialog, which leaves it.
     */
    @Override public void showBlockSuccessMessage(String message) {
        if(spotsDialog != null) spotsDialog.dismiss();
        showAlertDialog("Associated Accounts",message);
    }

    /**
     * As in blockAccount, the presenter receives the password before the account number.
     */
    @Override public void unblockAccount(String accountNumber, String password) {
        spotsDialog = new SpotsDialog.Builder().setContext(this).setMessage("Unblocking account...").build();
        spotsDialog.show();
        presenter.unblockAccount(password,accountNumber);
    }

    /**
     * Forwards whatever pendingAccountNumber last held, which is the number most recently picked
     * in onActivityResult.
     */
    @Override public void goToVerificationActivity() {
        if(spotsDialog != null) spotsDialog.dismiss();
        Intent intent = new Intent(this, VerifyAccountActivity.class);
        intent.putExtra("PendingAccountNumber", pendingAccountNumber);
        startActivity(intent);
    }

    @Override public void removeAccount(String msisdn, String password) {
        spotsDialog = new SpotsDialog.Builder().setContext(this).setMessage("Removing account...").build();
        spotsDialog.show();
        // The password goes first here as well, followed by the number.
        presenter.removeAccount(password, msisdn);
    }

    @Override public void renameAccount(String msisdn, String accountName, String password) {
        // Name is checked before password, and an empty value shows a Snackbar without calling the
        // presenter. Example: if both are empty, only "Please enter new name" appears.
        if(accountName.isEmpty()){
            showConnectionError("Please enter new name");
            return;
        }
        if(password.isEmpty()){
            showConnectionError("Please enter your password");
            return;
        }
        spotsDialog = new SpotsDialog.Builder().setContext(this).setMessage("Renaming account...").build();
        spotsDialog.show();
        presenter.renameAccount(accountName,msisdn,password);
    }

    /**
     * Removing a pending account sends only the number, with no password.
     */
    @Override public void removePendingAccount(String msisdn) {
        spotsDialog = new SpotsDialog.Builder().setContext(this).setMessage("Removing account...").build();
        spotsDialog.show();
        presenter.removePendingAccount(msisdn);
    }

    @Override public void removeBlockedFriendAccount(String msisdn, String secondaryMsisdn) {
        spotsDialog = new SpotsDialog.Builder().setContext(this).setMessage("Removing account...").build();
        spotsDialog.show();
        // Both numbers are passed in the order received, with no password.
        presenter.removeBlockedFriendAccount(msisdn,secondaryMsisdn);
    }

    /**
     * Unlike loadAccounts, this does not turn on the refresh indicator.
     */
    @Override public void reloadAccounts() {
        presenter.loadAccounts();
    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.accounts_menu, menu);
        return true;
    }

    /**
     * Every branch breaks to the call to super, so the base class decides the return value even
     * for items handled here.
     */
    @Override public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case R.id.blockAllFriends:
                blockAllAccountsManagingYou();
                break;
            case R.id.unblockAll:
                unblockAllAccountsManagingYou();
                break;
            case R.id.blockUser:
                blockNumber();
                break;
            // home is the up arrow enabled in onCreate.
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void unblockAllAccountsManagingYou() {
        new MaterialDialog.Builder(this)
                .title("Unblock All Accounts Managing Your Number")
                .content("To unblock all accounts managing your number enter your password below:")
                .positiveText("Ok")
                .negativeText("Cancel")
                .inputType(InputType.TYPE_TEXT_VARIATION_PASSWORD)
                .input("Password", "", (materialDialog, CharSequence) -> {
                    if(!CharSequence.toString().isEmpty()){
                        spotsDialog = new SpotsDialog.Builder().setContext(this).setMessage("Unblocking all associated accounts...").build();
                        spotsDialog.show();
                        presenter.unblockAllFriendAccounts(CharSequence.toString());
                    }else{
                        Toast.makeText(this, "Please enter your password", Toast.LENGTH_LONG).show();
                    }
                })
                .show();
    }

    private void blockAllAccountsManagingYou() {
        new MaterialDialog.Builder(this)
                .title("Block All Accounts Managing Your Number")
                .content("To block all accounts managing your number enter your password below:")
                .positiveText("Ok")
                .negativeText("Cancel")
                .inputType(InputType.TYPE_TEXT_VARIATION_PASSWORD)
                .input("Password", "", (materialDialog, CharSequence) -> {
                    if(!CharSequence.toString().isEmpty()){
                        spotsDialog = new SpotsDialog.Builder().setContext(this).setMessage("Blocking all associated accounts...").build();
                        spotsDialog.show();
                        presenter.blockAllFriendsAccounts(CharSequence.toString());
                    }else{
                        Toast.makeText(this, "Please enter your password", Toast.LENGTH_LONG).show();
                    }
                })
                .show();
    }

    /**
     * getEditText must run first, because it creates the password field that
     * getLinearLayout(EditText) adds and the BLOCK handler reads. Only the password is checked for
     * emptiness; the number is passed exactly as typed, without the humanizePhone and validity
     * steps applied to picked contacts.
     */
    private void blockNumber(){
        EditText number = getEditText();
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setTitle("Block Account")
                .setMessage("To block an account enter account's phone number and your password below:")
                .setView(getLinearLayout(number))
                .setPositiveButton("BLOCK", (dialog, which) -> {
                    if(!password.getText().toString().isEmpty()){
                        spotsDialog = new SpotsDialog.Builder().setContext(this).setMessage("Blocking account...").build();
                        spotsDialog.show();
                        presenter.blockAccount(this.password.getText().toString(),number.getText().toString());
                    }else{
                        Toast.makeText(this, "Please enter your password", Toast.LENGTH_LONG).show();
                    }
                }).setNegativeButton("CANCEL", (dialog, which) -> dialog.cancel())
                .create();
        alertDialog.show();
    }

    /**
     * Replaces the shared password field with a new EditText as a side effect, then returns a
     * separate number field.
     */
    private EditText getEditText() {
        password = new EditText(this);
        password.setHint("Password");
        EditText number = new EditText(this);
        number.setHint("Phone Number");
        return number;
    }

    private LinearLayout getLinearLayout(EditText number) {
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.addView(number);
        linearLayout.addView(password);
        number.setLayoutParams(getLayoutParams(55));
        password.setLayoutParams(getLayoutParams(55));
        password.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
        password.setTransformationMethod(PasswordTransformationMethod.getInstance());
        return linearLayout;
    }

    /**
     * Fills the parent in both directions, with the given value as the left and right margins and
     * 20 as the top and bottom margins, in pixels. Example: 55 gives margins (55, 20, 55, 20).
     */
    private LinearLayout.LayoutParams getLayoutParams(int dimen) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(dimen,20,dimen,20);
        return layoutParams;
    }
}
