package app.device;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Build;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DeviceCompatTest {
    private final int sdk = Build.VERSION.SDK_INT;

    @After
    public void restoreSdk() {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
    }

    @Test
    public void onlyAndroid10BlocksListedManufacturersAndModels() {
        ShadowBuild.setManufacturer("Cubot");
        ShadowBuild.setModel("KingKong");
        assertTrue(DeviceCompat.isDeviceAllowed());

        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.Q);
        assertFalse(DeviceCompat.isDeviceAllowed());

        ShadowBuild.setManufacturer("HMD Global");
        ShadowBuild.setModel("Nokia 7.2");
        assertFalse(DeviceCompat.isDeviceAllowed());

        ShadowBuild.setModel("Nokia 7.3");
        assertTrue(DeviceCompat.isDeviceAllowed());
    }
}
