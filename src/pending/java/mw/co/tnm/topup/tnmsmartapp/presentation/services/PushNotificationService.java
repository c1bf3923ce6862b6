/*
 * Turns incoming Firebase Cloud Messaging messages that carry a notification payload into a system
 * notification. onMessageReceived takes the title and body and hands them to sendNotification.
 * sendNotification makes sure the high-importance channel exists on Android 8.0 and later, builds
 * the notification on that channel and posts it with a tap action that opens MainActivity.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import mw.co.tnm.topup.tnmsmartapp.R;
import mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.MainActivity;

public class PushNotificationService extends FirebaseMessagingService {


    @Override
    public void onMessageReceived(@NonNull RemoteMessage message) {
        super.onMessageReceived(message);

        // Data-only messages have no notification part and are dropped here without showing
        // anything.
        if (message.getNotification() != null) {
            sendNotification(message.getNotification().getTitle(), message.getNotification().getBody(),
                    message.getNotification().getClickAction());
        }

    }


    private void sendNotification(String title, String body, String clickAction) {

        NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels are required from API 26. Creating a channel whose id already exists keeps
            // the importance, lights and vibration it was first given, so later edits here do not
            // reach a device that already has the channel.
            NotificationChannel mChannel = new NotificationChannel("BUNDLE_SHARING_CHANNEL", "BUNDLE_SHARING", NotificationManager.IMPORTANCE_HIGH);
            // Configure the notification channel.

            mChannel.enableLights(true);
            mChannel.enableLights(true);

            mChannel.setLightColor(Color.RED);

            mChannel.enableVibration(true);
            // The pattern alternates wait and vibrate durations in milliseconds: wait 100, vibrate
            // 200, wait 300, and so on.
            mChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            mChannel.canShowBadge();
            if (mNotificationManager != null) {
                mNotificationManager.createNotificationChannel(mChannel);
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && mNotificationManager != null) {
            NotificationChannel mChannel = mNotificationManager.getNotificationChannel("BUNDLE_SHARING_CHANNEL");

            mChannel.canBypassDnd();
        }

        Intent intent = new Intent(this, MainActivity.class);
        // If MainActivity is already in the task, the activities above it are closed and it comes
        // to the front.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // This channel id must match the one created above for the notification to show on API 26
        // and later.
        NotificationCompat.Builder notBuilder = new NotificationCompat.Builder(this, "BUNDLE_SHARING_CHANNEL");
        notBuilder.setAutoCancel(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            notBuilder.setSmallIcon(R.drawable.notification_icon);
            notBuilder.setColor(ContextCompat.getColor(this, R.color.colorAccent));
        }else {
            notBuilder.setColor(ContextCompat.getColor(this, R.color.colorAccent));
            notBuilder.setSmallIcon(R.mipmap.ic_launcher_round_round);
        }

        // Content and tap action apply on every API level
        notBuilder.setContentTitle(title);
        notBuilder.setContentText(body);
        // DEFAULT_ALL asks for the default sound, vibration and lights; on API 26 and later the
        // channel's settings govern these instead.
        notBuilder.setDefaults(Notification.DEFAULT_ALL);
        notBuilder.setWhen(System.currentTimeMillis());
        notBuilder.setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL);
        // FLAG_ONE_SHOT lets this PendingIntent be sent only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_ONE_SHOT);
        notBuilder.setContentIntent(pendingIntent);

        if (mNotificationManager != null) {
            // The fixed id 1000 means each new message replaces the notification still showing
            // from the previous one.
            mNotificationManager.notify(1000, notBuilder.build());
        }

    }
}
