/*
 * Defines three DataStore string preference keys, created once in the static initializer when the
 * class first loads.
 */
package mw.co.tnm.topup.tnmsmartapp.helpers;

import android.os.Build;

public abstract class PreferenceKeys {

    public static final androidx.datastore.preferences.core.Preferences.Key<String> pinKey;

    public static final androidx.datastore.preferences.core.Preferences.Key<String> groupRolesKey;

    public static final androidx.datastore.preferences.core.Preferences.Key<String> gCodeKey;

    static {
        // device details are read but not used
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        String release = Build.VERSION.RELEASE;
        // DataStore keys match by name, so renaming one of these literals leaves values stored
        // earlier under the old key.
        pinKey = androidx.datastore.preferences.core.PreferencesKeys.stringKey("x-pin");
        groupRolesKey = androidx.datastore.preferences.core.PreferencesKeys.stringKey("group_roles");
        gCodeKey = androidx.datastore.preferences.core.PreferencesKeys.stringKey("g-code");
    }
}
