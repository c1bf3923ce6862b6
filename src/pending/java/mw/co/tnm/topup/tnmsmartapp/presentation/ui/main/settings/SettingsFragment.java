/*
 * Settings screen that shows stored user details and three switches, and turns taps on them into
 * server requests through a SettingsPresenter. A tap on the bundle-sharing switch first asks for a
 * password in a dialog; Confirm shows a spinner and starts the request, and the presenter later
 * reports back through SettingsViewInterface. Success writes the new switch state to the
 * "user_data" preferences, while password and connection errors re-sync every switch from those
 * preferences, so the stored values decide what the switches show. The spinner, the password box
 * and the dialog builder are fields shared between the tap handlers and these callbacks.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.settings;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SwitchPreferenceCompat;

import com.mikepenz.fontawesome_typeface_library.FontAwesome;
import com.mikepenz.iconics.IconicsDrawable;

import dmax.dialog.SpotsDialog;

import mw.co.tnm.topup.tnmsmartapp.R;
import mw.co.tnm.topup.tnmsmartapp.TNMSmartApp;
import mw.co.tnm.topup.tnmsmartapp.helpers.SessionManager;
import mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.AboutActivity;
import mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.MainActivity;
import mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.change_password.ChangePasswordActivity;

public class SettingsFragment extends PreferenceFragmentCompat implements SettingsViewInterface {

    /**
     * The "user_data" store, read for switch states, token and device flag; it stays null if
     * onCreate found no activity.
     */
    SharedPreferences sharedPreferences;
    Preference userPreference = null;
    SwitchPreferenceCompat studentBoxSwitch;
    SwitchPreferenceCompat dataSharingSwitch;
    SwitchPreferenceCompat accountsSwitch;
    /**
     * Password box of the most recently built confirm dialog; getPassword reads it, so
     * linearLayout must have run before any data-sharing request, and it is null until then.
     */
    EditText input;
    private SettingsPresenter presenter;
    /**
     * Switch states captured at setup, used as fallbacks when resetSwitchesAndDispatchAlert
     * re-reads preferences that lack a key.
     */
    private boolean accountsSwitchStatus = false;
    private boolean dataSharingSwitchStatus = false;
    private boolean studentBoxStatus = false;
    /**
     * Current progress spinner; each new request replaces it, and the outcome callbacks and
     * onDetach dismiss it.
     */
    AlertDialog spotsDialog;
    AlertDialog.Builder builder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Retained so the presenter and these fields live on when the activity is recreated;
        // requests in flight still report to this instance.
        setRetainInstance(true);

        // Without an activity the preferences store can't be opened, so setup stops and the
        // presenter and switch fields stay null.
        if (getActivity() == null) {
            return;
        }

        sharedPreferences = getActivity().getSharedPreferences("user_data", Context.MODE_PRIVATE);

        presenter = new SettingsPresenter(this, TNMSmartApp.get().getSmartAppService(), getContext());

        // Both setup calls read sharedPreferences, so they must follow its assignment;
        // setSwitchPreferences also assigns the switch fields the listeners below depend on.
        setupPreferenceIcons();

        setSwitchPreferences();

        // The switch has already flipped when this runs, so isChecked is the requested state:
        // checked means the user asked to turn sharing on. Returning false lets the click go on to
        // onPreferenceTreeClick, where this key matches no case.
        dataSharingSwitch.setOnPreferenceClickListener(preference -> {
            if(dataSharingSwitch.isChecked()) {
                builder = new AlertDialog.Builder(getActivity());
                builder.setTitle("Confirm Action");
                builder.setMessage("Please input your password:");
                builder.setView(linearLayout());
                builder.setPositiveButton("Confirm", (di, which) -> enableDataSharingService(true));
                builder.setNegativeButton("Cancel", (di, which) -> {
                    // Cancel puts the switch back to the stored state, undoing the flip made by
                    // the tap.
                    dataSharingSwitch.setChecked(sharedPreferences.getBoolean("DATA_SHARING_SWITCH", true));
                    di.cancel();
                });
                builder.create().show();
            } else {
                disableDataSharing();
            }
            return false;
        });

        // The student plan request is sent at once, with no password prompt.
        studentBoxSwitch.setOnPreferenceClickListener(preference -> {
            if(studentBoxSwitch.isChecked()) {
                enableStudentPlan();
            } else {
                disableStudentPlan();
            }
            return false;
        });
    }

    private void disableStudentPlan() {
        presenter.disableStudentPlan();
    }

    private void enableStudentPlan() {
        presenter.enableStudentPlan();
    }

    /**
     * Only fills the user row: stored name as title and phone as summary, each empty when missing.
     */
    private void setupPreferenceIcons() {
        if (getActivity() == null) {
            return;
        }

        userPreference = findPreference("USER_NUMBER");
        userPreference.setTitle(sharedPreferences.getString("name", ""));
        userPreference.setSummary(sharedPreferences.getString("phone", ""));
    }

    private void setSwitchPreferences() {
        if (getActivity() == null) {
            return;
        }

        // findPreference resolves against the screen inflated in onCreatePreferences, which the
        // base onCreate has already run; a key absent from that XML would give null here.
        accountsSwitch = (SwitchPreferenceCompat) findPreference(PreferenceKey.ACCOUNTS_SWITCH);
        accountsSwitch.setSummaryOff("Tap to allow other numbers to manage your account.");
        accountsSwitch.setChecked(sharedPreferences.getBoolean("ASSOCIATED_ACCOUNTS_STATUS", true));
        accountsSwitchStatus = sharedPreferences.getBoolean("ASSOCIATED_ACCOUNTS_STATUS", false);

        accountsSwitch.setOnPreferenceClickListener(new AccountsSwitchListener(this, accountsSwitch));

        // isEnabled reports whether the preference accepts input, not whether it is checked, so
        // the on-summary is set only for a usable switch.
        if(accountsSwitch.isEnabled()) {
            accountsSwitch.setSummaryOn("Tap to block all numbers from managing your account.");
        }

        dataSharingSwitchStatus = sharedPreferences.getBoolean("DATA_SHARING_SWITCH", false);

        dataSharingSwitch = (SwitchPreferenceCompat) findPreference("DATA_SHARING_SWITCH");

        dataSharingSwitch.setChecked(sharedPreferences.getBoolean("DATA_SHARING_SWITCH", false));

        dataSharingSwitch.setSummaryOff("Bundle sharing is disabled");

        if(dataSharingSwitch.isEnabled()) {
            dataSharingSwitch.setSummaryOn("Bundle sharing is enabled");
        }

        studentBoxSwitch = (SwitchPreferenceCompat) findPreference("STUDENT_BOX_SWITCH");

        // Ineligible users never see the student switch: it is removed from the screen, but the
        // field keeps the object, so the later setChecked calls in resetSwitchesAndDispatchAlert
        // still have a target.
        if(sharedPreferences.getBoolean("STUDENT_ELIGIBLE", false)) {

            studentBoxStatus = sharedPreferences.getBoolean("STUDENT_BOX_SWITCH", false);

            studentBoxSwitch.setIcon(new IconicsDrawable(getActivity()).icon(FontAwesome.Icon.faw_graduation_cap).color(getResources().getColor(R.color.colorBlack)));

            studentBoxSwitch.setChecked(sharedPreferences.getBoolean("STUDENT_BOX_SWITCH", false));

            studentBoxSwitch.setSummaryOff("Not on student plan");

            if(studentBoxSwitch.isEnabled()) {
                studentBoxSwitch.setSummaryOn("You are on student plan");
            }
        } else {
            getPreferenceScreen()
                    .removePreference(getPreferenceManager().findPreference("STUDENT_BOX_SWITCH"));
        }
    }

    /**
     * Same prompt as the enabling path, but Confirm asks the presenter to turn sharing off.
     */
    private void disableDataSharing() {
        builder = new AlertDialog.Builder(getContext());
        builder.setTitle("Confirm Action");
        builder.setMessage("Please input your password:");
        builder.setView(linearLayout());
        builder.setPositiveButton("Confirm", (di, which) -> enableDataSharingService(false));
        builder.setNegativeButton("Cancel", (di, which) -> {
            dataSharingSwitch.setChecked(sharedPreferences.getBoolean("DATA_SHARING_SWITCH", true));
            di.cancel();
        });
        builder.create().show();
    }

    /**
     * Builds the dialog body and replaces the input field with the new password box, so
     * getPassword always reads the box from the latest dialog; the margins are in pixels.
     */
    private LinearLayout linearLayout() {
        input = new EditText(getActivity());
        LinearLayout layout = new LinearLayout(getActivity());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(input);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.setMargins(50, 20, 50, 20);
        input.setLayoutParams(params);
        input.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
        input.setTransformationMethod(PasswordTransformationMethod.getInstance());
        return layout;
    }

    /**
     * Runs from a dialog's Confirm button; the request is only enqueued, so its callback arrives
     * later on the main thread, after show, and dismisses this spinner.
     */
    void enableDataSharingService(Boolean isEnabling) {

        if (getActivity() == null) {
            return;
        }

        if(isEnabling) {
            spotsDialog = new SpotsDialog.Builder().setContext(getActivity()).setMessage("Enabling bundle sharing...").build();
            presenter.enableDataSharing();
        } else {
            spotsDialog = new SpotsDialog.Builder().setContext(getActivity()).setMessage("Disabling bundle sharing...").build();
            presenter.disableDataSharing();
        }
        spotsDialog.show();
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.settings, rootKey);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.setBackgroundColor(Color.WHITE);
    }

    @Override
    public boolean onPreferenceTreeClick(Preference preference) {

        String src = preference.getKey();

        // Each known key opens its screen or dialog, and the base class still handles every click
        // afterwards; other keys, including the switches, go straight to it.
        switch (src) {
            case "TITLE_BAR":
                break;
            case "ABOUT_APP":
                startActivity(new Intent(getActivity(), AboutActivity.class));
                break;
            case "CHANGE_PASSWORD":
                startActivity(new Intent(getActivity(), ChangePasswordActivity.class));
                break;
            case "LOGOUT_KEY":

                if (getActivity() == null) {
                    return super.onPreferenceTreeClick(preference);
                }

                // Logout runs only on OK; Cancel or tapping outside leaves the session alone.
                new AlertDialog.Builder(getActivity())
                        .setTitle("Confirm Action")
                        .setMessage("Are you sure you want to logout?")
                        .setCancelable(true)
                        .setPositiveButton("OK", (dialog, which) -> new SessionManager(getActivity()).logoutUser())
                        .setNegativeButton("CANCEL", (di, which) -> di.cancel())
                        .create()
                        .show();
                break;
        }

        return super.onPreferenceTreeClick(preference);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The spinner stands on the window of the activity being left, which this retained
        // fragment outlives; a callback arriving later finds it already dismissed.
        if (spotsDialog != null) {
            spotsDialog.dismiss();
        }
    }

    @Override
    public String getPassword() {
        // The presenter calls this while building the request, right after Confirm, so the box
        // still holds what was typed.
        return input.getText().toString();
    }

    @Override
    public String getAccessToken() {
        return sharedPreferences.getString("accessToken", "");
    }

    @Override
    public String getDeviceFlag() {
        return sharedPreferences.getString("deviceFlag", "");
    }

    @Override
    public void showPreferenceSuccessMessage(String key, String title, String message, boolean switchState) {

        // Dismissing comes before the activity check so the spinner goes away even when the screen
        // has no activity.
        if (spotsDialog != null) {
            spotsDialog.dismiss();
        }

        if (getActivity() == null) {
            return;
        }

        MainActivity.activeList = null;
        MainActivity.disabledList = null;

        // Stores the confirmed state under the switch's key; apply writes asynchronously, and
        // later re-syncs read this value.
        sharedPreferences
                .edit()
                .putBoolean(key, switchState)
                .apply();

        showMessageAlert(title, message);
    }

    @Override
    public void showConnectionError(String message) {
        resetSwitchesAndDispatchAlert("Error", message);
    }

    private void resetSwitchesAndDispatchAlert(String title, String message) {
        if (spotsDialog != null) {
            spotsDialog.dismiss();
        }

        // Each switch returns to its stored state, or to the value captured at setup when the key
        // is missing; e.g. a failed enable with DATA_SHARING_SWITCH stored as false turns the
        // switch back off.
        dataSharingSwitch.setChecked(sharedPreferences.getBoolean("DATA_SHARING_SWITCH", dataSharingSwitchStatus));
        accountsSwitch.setChecked(sharedPreferences.getBoolean("ASSOCIATED_ACCOUNTS_STATUS", accountsSwitchStatus));
        studentBoxSwitch.setChecked(sharedPreferences.getBoolean("STUDENT_BOX_SWITCH", studentBoxStatus));

        showMessageAlert(title, message);
    }


    private void showMessageAlert(String title, String message) {
        if (getActivity() == null) {
            return;
        }

        // Not cancellable, so only OK closes it.
        new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("OK", new SettingsDialogOnClickListener())
                .create().show();
    }

    @Override
    public void showDataSharingAlreadyOn(String message) {
        // Unlike the error paths, the switches are not re-synced here, so the tapped switch keeps
        // the state the tap gave it.
        if (spotsDialog != null) {
            spotsDialog.dismiss();
        }

        showMessageAlert("Bundle Sharing Error", message);
    }

    @Override
    public void showPasswordError(String message) {
        resetSwitchesAndDispatchAlert("Incorrect Password", message);
    }

    private class SettingsDialogOnClickListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.cancel();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Only shows the spinner; the Boolean picks its message and must not be null, since unboxing
     * it would throw.
     */
    public void toggleAccountService(Boolean showToggle) {
        if (getActivity() == null) {
            return;
        }

        String message = "Enabling associated accounts service...";

        if (!showToggle){
            message = "Disabling associated accounts service...";
        }

        spotsDialog = new SpotsDialog
                .Builder()
                .setContext(getActivity())
                .setMessage(message)
                .build();

        spotsDialog.show();
    }

    public void enableAccountService(String role) {
        // The spinner goes up before the request starts; role is passed to the presenter
        // unchanged.
        toggleAccountService(true);
        presenter.enableAndUnBlockAllAccounts(role);
    }

    public void disableAccountService(String role) {
        toggleAccountService(false);
        presenter.disableAndBlockAllAccounts(role);
    }
}
