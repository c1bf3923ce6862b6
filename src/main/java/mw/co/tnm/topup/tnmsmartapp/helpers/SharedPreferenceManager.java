package mw.co.tnm.topup.tnmsmartapp.helpers;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The old screens' key-value store (tokens, name, phone, switches), in the app's preferences file.
 */
public class SharedPreferenceManager {
    static final String PREFS_NAME = "user_data";
    private final SharedPreferences preferences;

    public SharedPreferenceManager(Context context) {
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public void storePreference(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void storePreference(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public void storePreference(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public String retrievePreference(String key) {
        return preferences.getString(key, null);
    }

    public String retrievePreference(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public void removePreference(String key) {
        preferences.edit().remove(key).apply();
    }
}
