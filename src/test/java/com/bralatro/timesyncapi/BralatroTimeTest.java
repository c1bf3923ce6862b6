package com.bralatro.timesyncapi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.location.LocationManager;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BralatroTimeTest {

    @Test
    public void aMultiConstellationRmcSentenceGivesTheGpsOffset() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The offsets belong to the process: listen as on its first refresh
        java.lang.reflect.Field last = BralatroTime.class.getDeclaredField("lastGpsUpdate");
        last.setAccessible(true);
        last.setLong(null, 0L);
        BralatroTime.getInstance().refreshTimeOffset(app);

        // 17 Dec 2026 06:30:00 UTC from a GPS and GLONASS receiver, at elapsed time 1000
        shadowOf(app.getSystemService(LocationManager.class))
                .simulateNmeaMessage("$GNRMC,063000.00,A,1347.000,S,03347.000,E,0.0,0.0,171226,,,A*6C", 1000L);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1797489000000L - 1000L, BralatroTime.gpsTimeOffset());
    }
}
