/*
 * Sets up process-wide services when the application starts and exposes them statically. After
 * super.onCreate, onCreate starts crash reporting, stores the instance, installs multidex, updates
 * the security provider, builds the Retrofit service and configures the Realm database; get() and
 * getSmartAppService return null until onCreate has run.
 */
package mw.co.tnm.topup.tnmsmartapp;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.security.ProviderInstaller;

import io.fabric.sdk.android.Fabric;
import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;

import mw.co.tnm.topup.tnmsmartapp.data.remote.SmartAppService;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Main Application Context
 * for quick access to application context e.g TNMSmartApp.get()
 * And lifecycle callbacks
 */

public class TNMSmartApp extends MultiDexApplication {

    private SmartAppService smartAppService;
    private static TNMSmartApp instance;
    /**
     * Ends with a slash, which Retrofit's builder requires; endpoint paths in the service
     * interface resolve against it.
     */
    private static final String SMART_APP_BASE_URL = "https://topup.service.example/smartapp/v3/api/";

    static {
        // Runs once when the class loads, so vector drawables can be loaded from resources on
        // older platform versions.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    public static TNMSmartApp get() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        //Initialize Crashlytics
        Fabric.with(this, new Crashlytics());

        instance = this;

        //Enable multidex
        MultiDex.install(this);

        //Update the security provider and set up a TLSv1.2 context
        try {
            // Any of the caught failures, such as Google Play services being missing, is only
            // printed, so startup carries on with the existing provider.
            ProviderInstaller.installIfNeeded(getApplicationContext());
            SSLContext sslContext;
            sslContext = SSLContext.getInstance("TLSv1.2");
            sslContext.init(null, null, null);
            sslContext.createSSLEngine();
        } catch (GooglePlayServicesRepairableException | GooglePlayServicesNotAvailableException | NoSuchAlgorithmException | KeyManagementException e) {
            e.printStackTrace();
        }

        //Initialize client/ singleton
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .client(new OkHttpClient.Builder().build())
                .baseUrl(SMART_APP_BASE_URL)
                .build();
        smartAppService = retrofit.create(SmartAppService.class);

        //Realm db
        Realm.init(this);
        // Realm.init must come before this call; with schemaVersion 0, a later change to stored
        // model fields needs a higher version and a migration, or opening the database fails.
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder()
                .name("smart_app_db")
                .schemaVersion(0)
                .build());
    }

    public SmartAppService getSmartAppService() {
        return smartAppService;
    }
}
