package com.bralatro.mcc.api.registration;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;

import com.bralatro.datacollectorlib.BralatroTools;
import com.bralatro.datacollectorlib.MccMnc;
import com.bralatro.mcc.api.MccServiceSettings;

/**
 * Keeps the registration the collection server gave this device (its id and the IMSI it
 * registered with) in the SDK's shared preferences, and builds RegistrationDetails from it.
 */
public class RegistrationManager {

    private static final String PROPERTY_REGISTRATION_ID = "registration_id";
    private static final String PROPERTY_REGISTRATION_IMSI = "registration_imsi";

    private static RegistrationManager instance;

    private final Context context;

    private RegistrationManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized RegistrationManager getInstance(Context context) {
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // Re-made only when asked from another application context (a new process or test).
        if (instance == null || instance.context != appContext) {
            instance = new RegistrationManager(context);
        }
        return instance;
    }

    private SharedPreferences preferences() {
        return context.getSharedPreferences(MccServiceSettings.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The stored registration with the current installation id, MSISDN and SIM codes.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public RegistrationDetails getRegistrationDetails() {
        SharedPreferences preferences = preferences();
        Integer simMcc = null;
        Integer simMnc = null;
        try {
            MccMnc simMccMnc = BralatroTools.getSimMccMncInt(context);
            simMcc = simMccMnc.getMcc();
            simMnc = simMccMnc.getMnc();
        } catch (Exception e) {
            // No SIM operator: the codes stay unset.
        }
        String imeiSv = null;
        try {
            if (BralatroTools.isPermissionGranted(context, Manifest.permission.READ_PHONE_STATE)) {
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                imeiSv = telephonyManager.getDeviceSoftwareVersion();
            }
        } catch (Exception e) {
            BralatroTools.logException(RegistrationManager.class.getName(), e);
        }
        return new RegistrationDetails(
                preferences.getString(PROPERTY_REGISTRATION_ID, null),
                MccServiceSettings.getUniqueInstallationId(context),
                MccServiceSettings.getMsisdn(context),
                preferences.getString(PROPERTY_REGISTRATION_IMSI, null),
                imeiSv,
                simMcc,
                simMnc
        );
    }

    /**
     * Stores the id the server gave, with the IMSI the device registered with.
     */
    public void setRegistered(String registrationId, String imsi) {
        preferences().edit()
                .putString(PROPERTY_REGISTRATION_ID, registrationId)
                .putString(PROPERTY_REGISTRATION_IMSI, imsi)
                .apply();
    }
}
