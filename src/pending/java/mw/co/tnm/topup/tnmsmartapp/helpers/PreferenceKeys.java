package mw.co.tnm.topup.tnmsmartapp.helpers;

import android.os.Build;

/**
 * Keys are created once in the static block and shared as constants.
 */
public abstract class PreferenceKeys {

    public static final androidx.datastore.preferences.core.d_2 pinKey;

    public static final androidx.datastore.preferences.core.d_2 groupRolesKey;

    public static final androidx.datastore.preferences.core.d_2 gCodeKey;

    static {
        // device details are read but not used
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        String release = Build.VERSION.RELEASE;
        // Key names are what gets stored, so renaming one leaves values saved under the old name
        // unread.
        pinKey = new androidx.datastore.preferences.core.d_2("x-pin");
        groupRolesKey = new androidx.datastore.preferences.core.d_2("group_roles");
        gCodeKey = new androidx.datastore.preferences.core.d_2("g-code");
    }
}
