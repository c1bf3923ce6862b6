package com.bralatro.mcc.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The service's foreground notification: shown only once title, text and intent are all set,
 * on the channel the extras name, and taken down again by hideServiceNotification.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MccServiceNotificationTest {

    @Test
    public void foregroundNotificationNeedsTitleTextAndIntent() {
        MccService service = Robolectric.buildService(MccService.class).get();
        Intent open = new Intent(Intent.ACTION_VIEW);

        service.setupServiceNotification(open, "Network monitor", null, android.R.drawable.ic_dialog_info,
                NotificationManager.IMPORTANCE_LOW, "aptus", "COLLECTION");
        service.refreshServiceNotification(false);
        assertFalse(service.mServiceIsInForeground);
        assertNull(shadowOf(service).getLastForegroundNotification());

        service.setupServiceNotification(open, "Network monitor", "Collecting network quality",
                android.R.drawable.ic_dialog_info, NotificationManager.IMPORTANCE_LOW, "aptus", "COLLECTION");
        service.refreshServiceNotification(false);
        assertTrue(service.mServiceIsInForeground);
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertNotNull(notification);
        assertEquals("Network monitor", notification.extras.getCharSequence(NotificationCompat.EXTRA_TITLE).toString());
        assertEquals("Collecting network quality", notification.extras.getCharSequence(NotificationCompat.EXTRA_TEXT).toString());
        assertEquals("aptus", notification.getChannelId());
        assertTrue((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(NotificationManager.IMPORTANCE_LOW, manager.getNotificationChannel("aptus").getImportance());

        service.hideServiceNotification();
        assertFalse(service.mServiceIsInForeground);
        assertTrue(shadowOf(service).isForegroundStopped());
    }
}
