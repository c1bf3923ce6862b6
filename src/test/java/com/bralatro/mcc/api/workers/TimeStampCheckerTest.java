package com.bralatro.mcc.api.workers;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.bralatro.mcc.api.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TimeStampCheckerTest {

    @Test
    public void heartbeatWaitsForItsIntervalLessTenSeconds() {
        Context context = ApplicationProvider.getApplicationContext();
        TimeStampChecker checker = new TimeStampChecker();
        long hour = 3600_000L;
        assertTrue(checker.hasEnoughTimePassed(context, "heartbeat", hour));

        context.getSharedPreferences("com.bralatro.mcc.sdk.SHARED_PREFERENCES_TIMESTAMPS", Context.MODE_PRIVATE).edit()
                .putLong(context.getString(R.string.SHARED_PREF_KEY_HEARTBEAT_COMPLETED_TIMESTAMP), System.currentTimeMillis() - hour + 60_000L)
                .commit();
        assertFalse(checker.hasEnoughTimePassed(context, "heartbeat", hour));
        assertTrue(checker.hasEnoughTimePassed(context, "heartbeat", 65_000L));
        assertTrue(checker.hasEnoughTimePassed(context, "datatest", hour));
    }
}
