package com.bralatro.datacollectorlib.dataSources;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.bralatro.datacollectorlib.model.DeviceStatusModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeviceStatusSourceTest {

    @Test
    public void theScreenTurningOffKeepsTheBatteryState() {
        Application app = ApplicationProvider.getApplicationContext();
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 45).putExtra(BatteryManager.EXTRA_SCALE, 50)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING));
        DeviceStatusSource source = new DeviceStatusSource(app);
        source.monitorBatteryChanges();

        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();

        DeviceStatusModel status = source.getBatteryObservable().getValue();
        assertEquals(Integer.valueOf(90), status.getLevel());
        assertEquals("charging", status.getState());
    }
}
