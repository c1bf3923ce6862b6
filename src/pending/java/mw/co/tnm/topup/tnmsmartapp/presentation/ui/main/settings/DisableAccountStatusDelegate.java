/*
 * Receives the result of the disable prompt. A confirmed password goes to the fragment's
 * disableAccountService, and a cancel puts the switch back to its saved value.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.settings;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.fragment.app.FragmentManager;
import androidx.preference.SwitchPreferenceCompat;

import mw.co.tnm.topup.tnmsmartapp.helpers.PromptMessageDelegate;

class DisableAccountStatusDelegate implements PromptMessageDelegate{
     private SettingsFragment settingsFragment;
     private SwitchPreferenceCompat accountsSwitch;

    DisableAccountStatusDelegate(SettingsFragment settingsFragment, SwitchPreferenceCompat accountsSwitch) {
        this.settingsFragment = settingsFragment;
        this.accountsSwitch = accountsSwitch;
    }

    @Override
    public void onClickOK(boolean wasOKClicked, String password) {
        if(wasOKClicked){
            settingsFragment.disableAccountService(password);
            return;
        }
        // With no attached activity there are no preferences to read, so the switch stays as it
        // is.
        if (settingsFragment.getActivity() == null) return;
        // cancelled: restore the stored switch state and redraw the fragment
        SharedPreferences settings = settingsFragment.getActivity().getSharedPreferences(PreferenceKey.PREF_NAME, Context.MODE_PRIVATE);
        // Reads the literal key "accounts", with true as the default when nothing was saved.
        accountsSwitch.setChecked(settings.getBoolean("accounts", true));
        FragmentManager fragmentManager = settingsFragment.getFragmentManager();
        // Detaching and then reattaching rebuilds the fragment's view, so the screen shows the
        // restored state.
        if (fragmentManager != null) {fragmentManager.beginTransaction().detach(settingsFragment).attach(settingsFragment).commit();}
    }
}
