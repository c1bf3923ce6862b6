package mw.co.tnm.topup.tnmsmartapp.helpers;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

/**
 * The old screens' session flags: privacy policy accepted, logged in, account verified, password
 * reset under way. Logging out, or finding no reset under way on the reset screen, opens the
 * app's start.
 */
public class SessionManager {
    private static final String PRIVACY = "privacySet";
    private static final String LOGGED_IN = "isLoggedIn";
    private static final String VERIFYING = "isVerifyingAccount";
    private static final String RESETTING = "isResettingPassword";
    private final Context context;
    private final SharedPreferences preferences;

    public SessionManager(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences(SharedPreferenceManager.PREFS_NAME, Context.MODE_PRIVATE);
    }

    public void createPrivacySession() {
        preferences.edit().putBoolean(PRIVACY, true).apply();
    }

    public boolean privacySet() {
        return preferences.getBoolean(PRIVACY, false);
    }

    public void createLoginSession() {
        preferences.edit().putBoolean(LOGGED_IN, true).apply();
    }

    public boolean isLoggedIn() {
        return preferences.getBoolean(LOGGED_IN, false);
    }

    public void createVerifyAccountSession() {
        preferences.edit().putBoolean(VERIFYING, true).apply();
    }

    public boolean isVerifyingAccount() {
        return preferences.getBoolean(VERIFYING, false);
    }

    public void createResetPasswordSession() {
        preferences.edit().putBoolean(RESETTING, true).apply();
    }

    public void clearResetSession() {
        preferences.edit().remove(RESETTING).apply();
    }

    public void checkResetSessionStatus() {
        if (!preferences.getBoolean(RESETTING, false)) openStart();
    }

    public void clearAuthSession() {
        preferences.edit().remove(LOGGED_IN).remove(VERIFYING).remove("accessToken").apply();
    }

    public void logoutUser() {
        clearAuthSession();
        openStart();
    }

    private void openStart() {
        Intent start = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (start == null) return;
        start.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(start);
    }
}
