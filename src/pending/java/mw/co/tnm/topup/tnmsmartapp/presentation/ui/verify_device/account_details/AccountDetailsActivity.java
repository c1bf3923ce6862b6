/*
 * Screen that shows the stored name and phone number and lets the user confirm them or submit a
 * custom name. Either button shows a progress dialog, then hands a name to the presenter, which
 * sends it with the stored access token and device flag; the network callback later calls back
 * into this class. The progress dialog is shared state: showError and goToBalances dismiss it, and
 * do nothing at all when no dialog has been created yet.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.ui.verify_device.account_details;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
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

import java.util.Locale;

import mw.co.tnm.topup.tnmsmartapp.R;
import mw.co.tnm.topup.tnmsmartapp.TNMSmartApp;
import mw.co.tnm.topup.tnmsmartapp.helpers.SharedPreferenceManager;
import mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.MainActivity;

public class AccountDetailsActivity extends AppCompatActivity implements AccountDetailsView {

    @BindView(R.id.cbCustomName) CheckBox cbCustomName;
    @BindView(R.id.accDetailsIcon) ImageView verifyIcon;
    @BindView(R.id.tvPhone) TextView tvPhone;
    @BindView(R.id.tvName) TextView tvName;
    @BindView(R.id.tvAccountDesc) TextView tvAccountDesc;
    @BindView(R.id.detailsLayout) LinearLayout detailsLayout;
    @BindView(R.id.toolbar) Toolbar toolbar;
    private SharedPreferenceManager sharedPreferenceManager;
    private AccountDetailsPresenter presenter;
    /**
     * Holds whichever progress dialog was built last; both click handlers replace it, and the view
     * callbacks dismiss it.
     */
    private AlertDialog alertDialog;
    /**
     * Reassigned every time the custom-name dialog is built, so the SAVE handler reads the field
     * of the dialog currently shown.
     */
    private EditText accountName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_details);
        // Binding must follow setContentView, since the views are looked up in the inflated
        // layout; the toolbar is used right after.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        sharedPreferenceManager = new SharedPreferenceManager(this);
        // The activity is passed both as the context and as the view the callback reports to.
        presenter = new AccountDetailsPresenter(this, TNMSmartApp.get().getSmartAppService(), this);

        setupDetails();
    }

    private void setupDetails() {
        tvName.setText(sharedPreferenceManager.retrievePreference("name"));
        tvPhone.setText(sharedPreferenceManager.retrievePreference("phone"));
        // The stored name is inserted into the accountDescription format string.
        tvAccountDesc.setText(String.format(Locale.getDefault(), getString(R.string.accountDescription),
                sharedPreferenceManager.retrievePreference("name")));
    }

    /**
     * Clicking the checkbox opens the name dialog; cancelling it sends nothing.
     */
    @OnClick(R.id.cbCustomName)
    public void setCustomName() {
        new AlertDialog.Builder(this)
                .setTitle("Add a custom name")
                .setView(getLinearLayout())
                .setPositiveButton("SAVE", (dialog, which) -> {
                    alertDialog = new SpotsDialog.Builder()
                            .setContext(this)
                            .setMessage("Adding a custom name...")
                            .build();
                    alertDialog.show();
                    // The typed text is sent unchanged; an empty field submits an empty name.
                    presenter.confirmAccountDetails(accountName.getText().toString());
                })
                .setNegativeButton("CANCEL", (dialog, which) -> dialog.cancel())
                .create().show();
    }

    private LinearLayout getLinearLayout() {
        accountName = new EditText(this);
        accountName.setHint("Name");

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);

        layout.addView(accountName);
        accountName.setLayoutParams(getLayoutParams());
        accountName.setInputType(InputType.TYPE_CLASS_TEXT);

        return layout;
    }

    private LinearLayout.LayoutParams getLayoutParams() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        // Margins are in pixels, so the inset varies with screen density.
        layoutParams.setMargins(50, 20, 50, 20);
        return layoutParams;
    }

    @OnClick(R.id.btnContinue)
    public void proceedRegister() {
        alertDialog = new SpotsDialog.Builder()
                .setContext(this)
                .setMessage("Saving details...")
                .build();
        alertDialog.show();
        // Confirms the default name already stored, rather than any custom one.
        presenter.confirmAccountDetails(sharedPreferenceManager.retrievePreference("name"));
    }

    @Override
    public String getAccessToken() {
        return sharedPreferenceManager.retrievePreference("accessToken");
    }

    @Override
    public String getDeviceFlag() {
        return sharedPreferenceManager.retrievePreference("deviceFlag","");
    }

    @Override
    public void showError(String message) {
        // Without a dialog from one of the click handlers the error is dropped, not shown.
        if (alertDialog == null) return;
        alertDialog.dismiss();
        // The Snackbar anchors to the details layout, which is null after unbinding.
        if (detailsLayout != null)
            Snackbar.make(detailsLayout, message, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void goToBalances() {
        if (alertDialog == null) return;
        alertDialog.dismiss();

        startActivity(new Intent(this, MainActivity.class));
        // Finishing removes this screen so Back from the main screen does not return here.
        finish();
    }
}
