package com.bralatro.datacollectorlib.dataSources;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.telephony.CellInfo;
import android.telephony.TelephonyManager;

import androidx.test.core.app.ApplicationProvider;

import com.bralatro.datacollectorlib.model.CellDataModel;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.CellIdentityLteBuilder;
import org.robolectric.shadows.CellInfoLteBuilder;
import org.robolectric.shadows.CellSignalStrengthLteBuilder;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CellDataSourceTest {

    @Test
    public void servingLteCellKeepsMeasuredValuesAndMapsUnavailableOnesToNull() {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        CellInfo lte = CellInfoLteBuilder.newBuilder()
                .setRegistered(true)
                .setCellIdentity(CellIdentityLteBuilder.newBuilder()
                        .setMcc("650").setMnc("10").setCi(0x1A2B3C4).setPci(12).setTac(7)
                        .setEarfcn(1300).build())
                .setCellSignalStrength(CellSignalStrengthLteBuilder.newBuilder()
                        .setRsrp(-95).setRsrq(-10).setRssnr(12)
                        .setCqi(CellInfo.UNAVAILABLE).setTimingAdvance(CellInfo.UNAVAILABLE).build())
                .build();
        TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setAllCellInfo(Collections.singletonList(lte));
        for (int subId = -2; subId <= 1; subId++) {
            shadowOf(tm).setTelephonyManagerForSubscriptionId(subId, tm);
        }

        CellDataModel serving = new CellDataSource(app).getServingCellSnapshot();

        assertEquals("lte", serving.getTechnology());
        assertEquals("serving", serving.getType());
        assertEquals(Integer.valueOf(-95), serving.getRsrp());
        assertEquals(Integer.valueOf(120), serving.getRssnr());
        assertEquals(Long.valueOf(0x1A2B3C4), serving.getCid());
        assertEquals(Long.valueOf(0x1A2B3), serving.getEnodeb());
        assertEquals(Integer.valueOf(650), serving.getMcc());
        assertNull(serving.getCqi());
        assertNull(serving.getTimingAdvance());
    }
}
