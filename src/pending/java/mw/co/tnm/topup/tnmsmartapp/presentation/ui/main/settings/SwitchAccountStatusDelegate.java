/*
 * Reacts to OK in the accounts prompt of the settings screen. Enabling hands the phone number to
 * the fragment as the role and starts the request with its spinner. Otherwise the switch is reset
 * from the stored "accounts" value and the fragment is detached and reattached in one transaction,
 * which tears down and rebuilds its view.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.settings;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.fragment.app.FragmentManager;
import androidx.preference.SwitchPreferenceCompat;

import mw.co.tnm.topup.tnmsmartapp.helpers.PromptMessageDelegate;

class SwitchAccountStatusDelegate implements PromptMessageDelegate {

    private SettingsFragment settingsFragment;
    private SwitchPreferenceCompat accountsSwitch;

    SwitchAccountStatusDelegate(SettingsFragment settingsFragment, SwitchPreferenceCompat accountsSwitch) {
        this.settingsFragment = settingsFragment;
        this.accountsSwitch = accountsSwitch;
    }

    @Override
    public void onClickOK(boolean isEnabling, String phoneNumber) {

        if (isEnabling) {
            settingsFragment.enableAccountService(phoneNumber);
        } else {

            // With no activity, neither the switch nor the fragment is touched.
            if (settingsFragment.getActivity() == null) {
                return;
            }

            SharedPreferences sharedPreferences = settingsFragment.getActivity().getSharedPreferences("user_data", Context.MODE_PRIVATE);
            accountsSwitch.setChecked(sharedPreferences.getBoolean("accounts", false));

            FragmentManager fragmentManager = settingsFragment.getFragmentManager();

            if (fragmentManager != null) {
                fragmentManager
                        .beginTransaction()
                        .detach(settingsFragment)
                        .attach(settingsFragment)
                        .commit();
            }

        }
    }

}
