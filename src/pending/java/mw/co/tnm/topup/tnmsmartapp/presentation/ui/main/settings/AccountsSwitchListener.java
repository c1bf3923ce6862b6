/*
 * Handles clicks on the accounts switch by asking for the password, with an Enable or a Disable
 * button depending on the switch state, and passes the answer to the matching delegate.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.settings;

import androidx.preference.Preference;
import androidx.preference.SwitchPreferenceCompat;

import mw.co.tnm.topup.tnmsmartapp.helpers.DialogBoxMessage;
import mw.co.tnm.topup.tnmsmartapp.helpers.PromptPasswordDialogBox;

class AccountsSwitchListener implements  Preference.OnPreferenceClickListener {
    private SettingsFragment settingsFragment;
    private SwitchPreferenceCompat accountsSwitch;

    public AccountsSwitchListener(SettingsFragment settingsFragment, SwitchPreferenceCompat accountsSwitch){
        this.accountsSwitch = accountsSwitch;
        this.settingsFragment = settingsFragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // capture user intention for setting a particular state
        if(accountsSwitch.isChecked()){
            DialogBoxMessage configDialogUI = new DialogBoxMessage("Enable", "Cancel");
            new PromptPasswordDialogBox(
                    settingsFragment.getActivity(), configDialogUI, false, new SwitchAccountStatusDelegate(settingsFragment,accountsSwitch));
        }else{
            DialogBoxMessage configDialogUI = new DialogBoxMessage("Disable", "Cancel");
            new PromptPasswordDialogBox(
                    settingsFragment.getActivity(), configDialogUI, false,
                    new DisableAccountStatusDelegate(settingsFragment,accountsSwitch)
            );


        }

        // Returning false leaves the click unhandled, so the preference framework goes on
        // processing it.
        return false;
    }
}
