package com.bralatro.mcc.api.remotesettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import androidx.test.core.app.ApplicationProvider;
import androidx.work.Configuration;
import androidx.work.WorkManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.util.ReflectionHelpers;

import app.device.DeviceCompat;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MccServiceRemoteSettingsTest {

    @Test
    public void serverSettingsAreValidatedSavedAndReloaded() {
        Context context = ApplicationProvider.getApplicationContext();
        try {
            // Changed intervals reschedule the SDK's work.
            WorkManager.initialize(context, new Configuration.Builder().setExecutor(Runnable::run).build());
        } catch (IllegalStateException alreadyInitialized) {
        }
        MccServiceRemoteSettings.reset(context);
        MccServiceRemoteSettings settings = MccServiceRemoteSettings.getInstance(context);

        assertTrue(settings.parseSettingsXml(context, "<settings>"
                + "<setting><key>MccApi/DataSendingInterval</key><value>3600000</value></setting>"
                + "<setting><key>MccApi/SettingsCheckInterval</key><value>500000</value></setting>"
                + "<setting><key>MccApi/RequestCellInfoBlocklistModels</key><value>Pixel 9</value><value>SM-A505</value></setting>"
                + "<setting><key>MccApi/TestScript</key></setting>"
                + "</settings>"));
        assertEquals(3600000L, settings.getSettingLongValue("DataSendingInterval"));
        // Below the ten-minute minimum: dropped, so the getter falls back.
        assertEquals(Long.MAX_VALUE, settings.getSettingLongValue("SettingsCheckInterval"));
        assertEquals(Arrays.asList("pixel 9", "sm-a505"), settings.getSettingStringArrayListValue("RequestCellInfoBlocklistModels", true));
        assertNull(settings.getSetting("TestScript"));

        MccServiceRemoteSettings.reset(context);
        assertEquals(Long.MAX_VALUE, MccServiceRemoteSettings.getInstance(context).getSettingLongValue("DataSendingInterval"));
        MccServiceRemoteSettings.getInstance(context).loadSettingsFromFile(context);
        assertEquals(3600000L, MccServiceRemoteSettings.getInstance(context).getSettingLongValue("DataSendingInterval"));
    }

    @Test
    public void aRemoteBlocklistKeepsTheBuiltInModelsBlockedOnAndroid10() {
        Context context = ApplicationProvider.getApplicationContext();
        // The SDK's SIM info asks for the manager of subscription -1 before a SIM is chosen.
        TelephonyManager tm = context.getSystemService(TelephonyManager.class);
        shadowOf(tm).setTelephonyManagerForSubscriptionId(-1, tm);
        int sdk = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.Q);
        try {
            // "BISON" stands in the built-in list; the remote list adds another model.
            ShadowBuild.setModel("BISON");
            MccServiceRemoteSettings.reset(context);
            MccServiceRemoteSettings.getInstance(context).parseSettingsXml(context, "<settings>"
                    + "<setting><key>MccApi/RequestCellInfoBlocklistModels</key><value>Pixel 9</value></setting>"
                    + "</settings>");
            assertFalse(DeviceCompat.isDeviceAllowed());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }
}
