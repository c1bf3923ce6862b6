/*
 * Runs the SDK's long-lived Android service. It keeps a foreground notification built from
 * caller-supplied extras. It starts the initial registration when needed and schedules background
 * workers. It switches data, alert and call collectors on or off according to permissions,
 * settings, registration and device memory. onCreate registers the broadcast receivers and
 * schedules work. Each onStartCommand that carries extras stores the notification fields, shows
 * the notification and calls reinit. reinit then decides whether turnOnBackgroundMonitoring or
 * shutdownBackgroundMonitoring runs. Collectors report back through the listener methods, which
 * filter events by airplane mode, roaming and registration before adding them to the persistent
 * EventQueue. shutdown undoes the receivers and monitoring, and runs on destroy or when the device
 * powers off.
 */
package com.bralatro.mcc.api;

import app.device.SimInfo;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;

import androidx.annotation.Keep;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bralatro.mcc.api.http.MccServiceHttpThread;
import com.bralatro.mcc.api.queue.EventQueue;
import com.bralatro.mcc.api.registration.RegistrationDetails;
import com.bralatro.mcc.api.registration.RegistrationManager;
import com.bralatro.mcc.api.remotesettings.MccServiceRemoteSettingsHttpThread;
import com.bralatro.datacollectorlib.BralatroTools;
import com.bralatro.mcc.api.tools.BralatroUncaughtExceptionHandler;
import com.bralatro.mcc.api.types.AlertEvent;
import com.bralatro.mcc.api.workers.TimeStampChecker;
import com.bralatro.mcc.api.workers.ScriptProcessorScheduler;
import com.bralatro.mcc.api.workers.WorkScheduler;
import com.bralatro.timesyncapi.BralatroTime;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements both collector listener interfaces, so the AlertCollector and CallCollector it
 * creates report straight back to this service. Call start and end events are routed into the same
 * alert handling.
 */
@Keep
public class MccService extends Service implements AlertCollectorListener, CallCollectorListener {

    /**
     * Keys for the extras that onStartCommand reads to build the foreground notification. The
     * intent stored under this key becomes the notification's tap target.
     */
    public static final String EXTRA_NOTIFICATION_INTENT = "com.bralatro.mcc.api.NOTIFICATION_INTENT_EXTRA";
    public static final String EXTRA_NOTIFICATION_TITLE = "com.bralatro.mcc.api.NOTIFICATION_TITLE_EXTRA";
    public static final String EXTRA_NOTIFICATION_TEXT = "com.bralatro.mcc.api.NOTIFICATION_TEXT_EXTRA";
    public static final String EXTRA_NOTIFICATION_ICON_RESOURCE = "com.bralatro.mcc.api.NOTIFICATION_ICON_RESOURCE_EXTRA";
    /**
     * When the extra is absent, onStartCommand uses NotificationManager.IMPORTANCE_DEFAULT.
     */
    public static final String EXTRA_NOTIFICATION_IMPORTANCE = "com.bralatro.mcc.api.NOTIFICATION_IMPORTANCE_EXTRA";
    /**
     * When the extra is absent, onStartCommand uses the channel id "aptus".
     */
    public static final String EXTRA_NOTIFICATION_CHANNEL_ID = "com.bralatro.mcc.api.NOTIFICATION_CHANNEL_ID_EXTRA";
    /**
     * When the extra is absent, onStartCommand uses the channel name "COLLECTION".
     */
    public static final String EXTRA_NOTIFICATION_CHANNEL_NAME = "com.bralatro.mcc.api.NOTIFICATION_CHANNEL_NAME_EXTRA";

    /**
     * Returned from onBind. It declares no members of its own and, as an inner class, each
     * instance is tied to the enclosing service.
     */
    public class ServiceBinder extends Binder {
        public ServiceBinder() {
        }
    }

    /**
     * Action listened for through LocalBroadcastManager. Receiving it makes the service
     * re-evaluate monitoring through reinit.
     */
    public static final String REINITIALISE_SERVICE_ACTION = "com.bralatro.mcc.api.REINITIALISE_SERVICE_ACTION";
    /**
     * Notification id that hideServiceNotification cancels.
     */
    public static final int SERVICE_NOTIFICATION_ID = 1234;
    @Deprecated
    public static final String EXTRA_NOTIFICATION_PRIORITY = "com.bralatro.mcc.api.NOTIFICATION_PRIORITY_EXTRA";

    /**
     * Notification fields written only by setupServiceNotification. showServiceNotification needs
     * title, text and intent to be non-null before it does anything.
     */
    private Intent mNotificationIntent;
    private String mNotificationTitle;
    private String mNotificationText;
    /**
     * Zero means no small icon is set on the builder.
     */
    private int mNotificationIcon;
    private int mImportance;
    private String mChannelId;
    private String mChannelName;

    /**
     * Empty until onCreate fills it with the application package name.
     */
    public static String PACKAGE_NAME = "";

    private final IBinder mBinder = new ServiceBinder();
    /**
     * Guards show and hide, so each only acts when the foreground state actually changes.
     */
    boolean mServiceIsInForeground = false;
    /**
     * Non-null only while alert collection is active. It is always attached to mDataCollector when
     * set.
     */
    AlertCollector mAlertCollector;

    /**
     * Created lazily by turnOnBackgroundMonitoring and kept afterwards. The alert and call
     * collectors are attached to it.
     */
    private DataCollector mDataCollector = null;
    private CallCollector mCallCollector;
    /**
     * Null whenever background monitoring is off. turnOnBackgroundMonitoring either creates it or
     * reinitialises its phone state listeners.
     */
    private DataCollectorSystemListener mDataCollectorSystemListener = null;
    
    //BroadcastReceiver for handling REINITIALISE_SERVICE_ACTION.
    private BroadcastReceiver mReinitialiseServiceBroadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            // Inside the anonymous receiver, getClass() names the receiver class, not the service,
            // so these log lines carry a different tag.
            BralatroTools.log(getClass().getName(), "receiver got message");

            String action = intent.getAction();
            // Guards against an intent with no action before the string comparison.
            if (action != null) {
                if (REINITIALISE_SERVICE_ACTION.equals(action)) {
                    BralatroTools.log(getClass().getName(), "REINITIALISE_SERVICE_ACTION requested, executing reinit");
                    reinit();
                }
            }
        }

    };

    /**
     * Reapplies the stored notification fields after remote settings change. Because hide is
     * false, a notification that is already in the foreground is left as is.
     */
    private BroadcastReceiver mRemoteSettingsUpdatedBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Passes the service's own fields back in, so this call changes no values; only the
            // following show attempt has an effect.
            setupServiceNotification(mNotificationIntent, mNotificationTitle, mNotificationText, mNotificationIcon, mImportance, mChannelId, mChannelName);

            refreshServiceNotification(false);

        }
    };

    /**
     * Registered for Intent.ACTION_SHUTDOWN in onCreate, so monitoring and receivers are torn down
     * when the device powers off.
     */
    private BroadcastReceiver mShutdownBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            shutdown();
        }

    };

    /**
     * Does nothing unless the service is in the foreground. This makes repeated calls harmless.
     */
    public void hideServiceNotification() {
        if (mServiceIsInForeground) {
            //Stop service foreground
            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);
            // Cancels with a null tag, matching a notification posted without a tag.
            notificationManager.cancel(null, SERVICE_NOTIFICATION_ID);
            // Passing true also removes the notification tied to startForeground.
            stopForeground(true);
            mServiceIsInForeground = false;
        }
    }

    /**
     * Recomputes whether monitoring should run. It turns monitoring on only if every gate passes;
     * otherwise it tears monitoring down. For example, on a registered device with enough RAM,
     * fine location granted, alert collection enabled with its permissions, and SimInfo allowing
     * collection, turnOnBackgroundMonitoring runs. If any one of these is false,
     * shutdownBackgroundMonitoring runs instead.
     */
    public void reinit() {

        // Tries to put the service in the foreground before any collectors are touched.
        refreshServiceNotification(false);

        boolean appHasSufficientPermissions = hasRequiredLocationPermissions(this);
        if (!appHasSufficientPermissions) {
            BralatroTools.logWarning(getClass().getName(), "Location permission have not been granted, background" +
                    " monitoring disabled");
        }

        // If we're not registered, shut down the background monitoring
        boolean notRegistered = !MccServiceSettings.isBigData()
                ? !RegistrationManager.getInstance(this).getRegistrationDetails().isRegistered()
                : false;

        // In big data mode notRegistered is always false, so registration does not block
        // monitoring. isLowRamDevice is evaluated first, so the memory check and its log line run
        // on every reinit.
        if (!isLowRamDevice() && appHasSufficientPermissions && !notRegistered && isAnyBackgroundMonitoringEnabled()) {
            SimInfo simInfo = SimInfo.getInstance(this);
            // Even when the settings gates pass, SIM collection must be enabled and the
            // subscription API usable, or the code falls through to shutdown.
            if(simInfo.getCollectionEnabled() && simInfo.canUseSubscriptionApi()) {
                //Background monitoring is required and allowed, attempt to enable it
                BralatroTools.log(getClass().getName(), "Enabling Background Monitoring if not enabled already");
                turnOnBackgroundMonitoring();
                // Returning here keeps the shutdown below from undoing the monitoring just
                // enabled.
                return;
            }
        }

        //Background monitoring is not required or allowed, shut it down
        BralatroTools.log(getClass().getName(), "Shutting down Background Monitoring if not shut already");
        // Also reached when monitoring was never on; shutdownBackgroundMonitoring skips any
        // collector that is already null.
        shutdownBackgroundMonitoring();
    }

    /**
     * Does nothing when already in the foreground, or when title, text or intent is missing; in
     * those cases the flag stays false. Any exception while building or posting resets the flag,
     * so a later refresh tries again.
     */
    public void showServiceNotification() {
        if (!mServiceIsInForeground) {
            try {
                if (mNotificationTitle != null && mNotificationText != null && mNotificationIntent != null) {
                    // Notification channels exist only from Android O, so the channel is created
                    // only there, using the stored id, name and importance.
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        NotificationChannel serviceChannel = new NotificationChannel(
                                mChannelId, mChannelName, mImportance
                        );
                        serviceChannel.setShowBadge(false);
                        serviceChannel.enableLights(false);
                        serviceChannel.enableVibration(false);

                        // getSystemService may return null. In that case the channel step is
                        // skipped and the builder still uses the channel id.
                        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                        if (manager != null) {
                            manager.createNotificationChannel(serviceChannel);
                        }
                    }

                    // The builder takes the channel id; on versions before O the channel id is not
                    // used.
                    NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, mChannelId);
                    mBuilder.setContentTitle(mNotificationTitle);
                    mBuilder.setContentText(mNotificationText);
                    // Ongoing, with auto-cancel off, keeps the notification in place while the
                    // service is in the foreground.
                    mBuilder.setOngoing(true);
                    mBuilder.setAutoCancel(false);
                    mBuilder.setTicker(mNotificationText);

                    // BigTextStyle lets long text expand instead of being cut to one line.
                    NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
                    bigTextStyle.bigText(mNotificationText);
                    mBuilder.setStyle(bigTextStyle);

                    // The timestamp comes from BralatroTime, the same clock whose offset onCreate
                    // refreshes.
                    mBuilder.setWhen(BralatroTime.currentTimeMillis());

                    // Zero leaves the small icon unset.
                    if (mNotificationIcon != 0) {
                        mBuilder.setSmallIcon(mNotificationIcon);
                    }

                    if (mNotificationIntent != null) {
                        // On API levels above 30, a PendingIntent must declare its mutability, so
                        // FLAG_IMMUTABLE is added there. FLAG_UPDATE_CURRENT makes an existing
                        // PendingIntent with request code 0 take the new intent's extras.
                        PendingIntent resultPendingIntent = PendingIntent.getActivity(this, 0, mNotificationIntent,
                                Build.VERSION.SDK_INT > 30 ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT);
                        mBuilder.setContentIntent(resultPendingIntent);
                    } else {
                        mBuilder.setContentIntent(PendingIntent.getActivity(this, 0, new Intent(),
                                Build.VERSION.SDK_INT > 30 ? PendingIntent.FLAG_IMMUTABLE : 0));
                    }

                    Notification notification = mBuilder.build();
                    // Promotes the service to the foreground with the built notification. The flag
                    // is set only after this call succeeds.
                    startForeground(27882, notification);
                    mServiceIsInForeground = true;
                }
            } catch (Exception e) {
                // Failures are printed rather than rethrown, so onStartCommand and the receivers
                // keep running.
                e.printStackTrace();
                mServiceIsInForeground = false;
            }
        }
    }

    /**
     * Queues a one-time script run on start, but only when fine location is granted, the setting
     * asks for it, a location provider is on, and the device is registered or in big data mode.
     */
    private void checkIfDataTestShouldHappen() {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
        ) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // The per-start test is opt-in through MccServiceSettings.
        if (MccServiceSettings.getPerformTestOnStart(this)) {

            // Returns early with a log line when no location provider is enabled.
            if (!BralatroTools.isAnyLocationProviderEnabled(this)) {
                BralatroTools.log(getClass().getName(), "Skipping an on-start data test execution, no location provider is enabled");
                return;
            }

            // Big data mode bypasses the registration requirement, as it does in reinit.
            if (MccServiceSettings.isBigData() || RegistrationManager.getInstance(this).getRegistrationDetails().isRegistered()) {
                try {
                    // A dedicated HandlerThread is created on each qualifying start. The work
                    // request is enqueued 5000 ms later with a delay argument of 0.
                    HandlerThread thread = new HandlerThread("HandlerThread");
                    thread.start();
                    Handler handler = new Handler(thread.getLooper());
                    handler.postDelayed(() -> new ScriptProcessorScheduler(this).enqueueOneTimeWorkRequest(0), 5000);
                    // Queued after the request above, so the thread ends once it has been made.
                    handler.postDelayed(thread::quitSafely, 5000);
                } catch (Exception e) {

                }
            } else {
                // Logs the skip so the missing on-start test can be traced.
                BralatroTools.log(getClass().getName(), "Skipping an on-start data test execution, user not registered");
            }
        }

    }

    /**
     * Schedules heartbeat work only when fine location is granted, the heartbeat scheduler is
     * enabled, and the TimeStampChecker finds that the configured interval has passed since the
     * "heartbeat" timestamp.
     */
    private void checkIfHeartbeatShouldHappen() {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
        ) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        if (MccServiceSettings.getHeartbeatSchedulerEnabled(this)) {
            // The "heartbeat" key names the stored timestamp that the checker compares against the
            // interval from settings.
            if(new TimeStampChecker().hasEnoughTimePassed(this, "heartbeat", MccServiceSettings.getHeartbeatInterval(this))) {
                new WorkScheduler(this).scheduleHeartbeatWork(true, true);
            }
        }
    }

    //================================================
    // Static API calls
    //================================================

    /**
     * Function to return the last stored MSISDN number
     * <p/>
     * The MSISDN number can be stored by using setRegistrationMsisdn
     *
     * @param context Activity context
     * @return String MSISDN number
     */
    public static String getRegistrationMsisdn(Context context) {
        return MccServiceSettings.getMsisdn(context);
    }

    /**
     * Only ACCESS_FINE_LOCATION counts here, so an app granted only coarse location returns false.
     */
    public static boolean hasRequiredLocationPermissions(Context context) {

        return ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Requires both network-state and internet permissions. onCreate stops the service when this
     * returns false.
     */
    public static boolean hasRequiredPermissions(Context context) {

        int checkAccessNetworkState = ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_NETWORK_STATE
        );

        int checkInternet = ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.INTERNET
        );

        return
                checkAccessNetworkState == PackageManager.PERMISSION_GRANTED &&
                        checkInternet == PackageManager.PERMISSION_GRANTED
                ;
    }

    /**
     * If the MCC Service is being initialised on a device which has previously registered with another IMSI (or
     * the device had no IMSI previously stored) this function will return true
     * <p/>
     * This function should be called as soon as possible before starting the service normally
     *
     * @param context Application context
     * @return True if the IMSI has changed, false otherwise
     */
    public static boolean hasSimChanged(Context context) {
        // Any exception from settings or registration lookups is swallowed, and the method then
        // returns false.
        try {
            // With incognito mode or hidden PII, the IMSI is never compared, so a SIM change is
            // never reported.
            if (MccServiceSettings.getIncognitoModeEnabled() || MccServiceSettings.isPiiDataHidden()) {
                return false;
            }

            String storedImsi = MccServiceSettings.getImsi(context);

            RegistrationManager registrationManager = RegistrationManager.getInstance(context);
            RegistrationDetails registrationDetails = registrationManager.getRegistrationDetails();


            if (storedImsi == null && registrationDetails.getImsi() != null) {
                // BralatroSettings doesn't have an imsi stored, but the RegistrationDetails does
                return true;
            }

            if (storedImsi != null && registrationDetails.getImsi() == null) {
                // BralatroSettings has a stored imsi, but the RegistrationDetails doesn't
                return true;
            }

            // Example: stored "A" and registration "B" gives true. Both null, or both equal, falls
            // through to false.
            if (storedImsi != null && registrationDetails.getImsi() != null
                    && !storedImsi.equals(registrationDetails.getImsi())) {
                // Stored imsi's do not match, sim must have changed!
                return true;
            }
        } catch (Exception e) {

        }

        return false;
    }

    /**
     * Alert and call collection count only with their permissions granted. Wi-Fi and cell change
     * collection count on the setting alone.
     */
    private boolean isAnyBackgroundMonitoringEnabled() {
        return (
                (MccServiceSettings.getCollectAutoAlerts(this) && AlertCollector.hasRequiredPermissions(this)) ||
                        (MccServiceSettings.getCollectCallEvents(this) && CallCollector.hasRequiredPermissions(this)) ||
                        MccServiceSettings.getCollectWifiEvents(this) ||
                        MccServiceSettings.getCollectCellChanges(this)
        );
    }

    /**
     * Compares total device memory in bytes against the configured threshold. A missing
     * ActivityManager or any exception yields false, so monitoring is not blocked by a failed
     * check.
     */
    private boolean isLowRamDevice() {

        try {
            ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
            if (am != null) {
                am.getMemoryInfo(mi);
                // Uses <=, so a device whose total memory equals the threshold counts as low RAM.
                boolean isLowRam = mi.totalMem <= MccServiceSettings.getLowRamDeviceThreshold(this);
                BralatroTools.log(
                        getClass().getName(),
                        "isLowRamDevice (<= " + MccServiceSettings.getLowRamDeviceThreshold(this) + "): " + isLowRam
                );
                return isLowRam;
            }
        } catch (Exception e) {

        }

        return false;
    }

    /**
     * Function to set the MSISDN number in preparation for a registration
     *
     * @param context Activity context
     * @param msisdn  MSISDN number
     */
    public static void setRegistrationMsisdn(Context context, String msisdn) {
        // Null or empty values are ignored, and the previously stored MSISDN is kept.
        if (msisdn != null && msisdn.length() > 0) {
            MccServiceSettings.setMsisdn(context, msisdn);
        }
    }

    //================================================
    // Private functions
    //================================================

    private void shutdownBackgroundMonitoring() {
        // Stops the system listener first and clears it, so the next turnOnBackgroundMonitoring
        // builds a fresh one with init().
        if (mDataCollectorSystemListener != null) {
            mDataCollectorSystemListener.shutdown();
            mDataCollectorSystemListener = null;
        }

        // mDataCollector is always non-null here, because turnOnBackgroundMonitoring creates it
        // before attaching any collector.
        if (mAlertCollector != null) {
            mAlertCollector.shutdown();
            BralatroTools.log(getClass().getName(), "Disabled/Sleeping/Not registered, turning OFF alert collector");
            mAlertCollector = null;
            mDataCollector.setAlertCollector(null);
        }

        // The call collector is detached from mDataCollector and dropped;
        // turnOnBackgroundMonitoring creates a new one when needed.
        if(mCallCollector != null) {
            BralatroTools.log(getClass().getName(), "Disabled/Sleeping/Not registered, turning OFF call collector");
            mCallCollector = null;
            mDataCollector.setCallCollector(null);
        }
    }

    /**
     * Cancels all scheduled work once, when the stored workers version is below 1, then writes 1,
     * so later starts skip the cancel. For example, a fresh install reads the default 0, cancels,
     * stores 1, and then schedules all work.
     */
    private void startWorkers() {
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences sharedPreferences = getSharedPreferences("com.bralatro.mcc.sdk.SHARED_PREFERNCES", 0);
        int configVersion = sharedPreferences.getInt(getString(R.string.SHARED_PREF_KEY_WORKERS_VERSION), 0);

        if (configVersion < 1) {
            WorkScheduler.Companion.cancelAllWork(this);
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putInt(getString(R.string.SHARED_PREF_KEY_WORKERS_VERSION), 1);
            // apply() writes asynchronously. The in-memory value is updated at once, so a repeat
            // within the same process still reads 1.
            edit.apply();
        }

        WorkScheduler ws = new WorkScheduler(this);
        // Runs on every onCreate that passes the permission check, after the version check.
        ws.scheduleAllWork();
    }

    /**
     * Static entry point that cancels all scheduled work before stopping the service. The stop
     * leads to onDestroy, which runs shutdown.
     */
    public static void stopAptus(Context context) {
        WorkScheduler.Companion.cancelAllWork(context);
        context.stopService(new Intent(context, MccService.class));
    }

    /**
     * Safe to call repeatedly. Existing collectors are kept, a missing one is created, and one
     * whose setting or permission no longer holds is shut down.
     */
    private void turnOnBackgroundMonitoring() {
        if (mDataCollector == null) {
            mDataCollector = new DataCollector(this);
        }

        if (mDataCollectorSystemListener == null) {
            mDataCollectorSystemListener = new DataCollectorSystemListener(this, mDataCollector);
            mDataCollectorSystemListener.init();
        } else {
            // On later calls the listener is kept and only its phone state listeners are
            // re-registered.
            mDataCollectorSystemListener.reinitialisePhoneStateListeners();
        }

        // Alert collection needs both the setting and AlertCollector's permissions, the same test
        // isAnyBackgroundMonitoringEnabled uses.
        if (MccServiceSettings.getCollectAutoAlerts(this) && AlertCollector.hasRequiredPermissions(this)) {

            if (mAlertCollector == null) {
                BralatroTools.log(getClass().getName(), "Turning ON alert collector");
                mAlertCollector = new AlertCollector(this);
                mAlertCollector.setListener(this);
                mDataCollector.setAlertCollector(mAlertCollector);
            }
        } else {
            if(mAlertCollector != null) {
                mAlertCollector.shutdown();
                BralatroTools.log(getClass().getName(), "Turning OFF alert collector");
                mAlertCollector = null;
                mDataCollector.setAlertCollector(null);
            }
        }

        // The call collector block is last, so the early returns below skip nothing else.
        if (MccServiceSettings.getCollectCallEvents(this) && CallCollector.hasRequiredPermissions(this)) {
            if(mCallCollector != null) {
                return;
            }

            BralatroTools.log(getClass().getName(), "Turning ON call collector");
            mCallCollector = new CallCollector(this);
            mCallCollector.setListener(this);
            mDataCollector.setCallCollector(mCallCollector);
        } else {
            if(mCallCollector == null) {
                return;
            }

            BralatroTools.log(getClass().getName(), "Turning OFF call collector");
            mCallCollector = null;
            mDataCollector.setCallCollector(null);
        }
    }

    //================================================
    // AlertCollectorListener
    //================================================

    @Override
    public void alertEventEnded(AlertEvent alertEvent, int alertCollectorId, boolean updateLocation) {
        // Checks are ordered: airplane mode, then roaming, then registration. Only a registered,
        // non-roaming device outside airplane mode reaches the queue. Big data mode is not
        // consulted here.
        BralatroTools.log(getClass().getName(), "alertEventEnded: " + alertEvent.getTypeString());

        String logMsg = "";
        boolean registered = false;

        if (BralatroTools.inAirplaneMode(this)) {
            logMsg = "Airplane mode active, ignoring alert start";
        } else if (MccServiceSettings.isUserRoaming(this)) {
            logMsg = "User is roaming, ignoring alert start";
        } else if (RegistrationManager.getInstance(this).getRegistrationDetails().isRegistered()){
            registered = true;
        } else {
            logMsg = "Device is not registered, ignoring alert start";
        }

        if (registered) {

            // Only events the AlertEvent itself reports as valid are queued. The queue is saved
            // after each add, so it survives a process restart.
            if (alertEvent.isValidToEnqueue()) {
                EventQueue eventQueue = EventQueue.getInstance(this);
                eventQueue.add(this, alertEvent);
                eventQueue.saveQueue(this);
            }

        } else {
            BralatroTools.log(getClass().getName(), logMsg);
        }

    }

    /**
     * This method gets called when an alert event starts. If the event is not yet valid to enqueue (and
     * the collector id is not 6), a location refresh is scheduled after ALERT_DURATION_THRESHOLD plus two seconds.
     *
     * @param alertEvent::AlertEvent AlertEvent object (for the current event)
     * @param alertCollectorId::int Alert collector id which triggered the method call
     */
    @Override
    public void alertEventStarted(AlertEvent alertEvent, int alertCollectorId) {
        try {
            // Unlike alertEventEnded, roaming does not stop this method early; it only decides
            // whether a location refresh is scheduled.
            BralatroTools.log(getClass().getName(), "alertEventStarted: " + alertEvent.getTypeString());

            boolean proceed = false;
            String logMsg = "";

            if (BralatroTools.inAirplaneMode(this)) {
                logMsg = "Airplane mode active, ignoring alert start";
            } else if (RegistrationManager.getInstance(this).getRegistrationDetails().isRegistered()) {
                proceed = true;
            } else {
                logMsg = "Device is not registered, ignoring alert start";
            }

            if (proceed) {
                boolean updateLocation = false;

                // Collector id 6 never gets a location refresh
                if (!alertEvent.isValidToEnqueue() && alertCollectorId != 6) {
                    // Check if the location is old
                    if (MccServiceSettings.isUserRoaming(this)) {
                        logMsg = "User is roaming, skipping location refresh";
                    } else {
                        // Location is old
                        updateLocation = true;
                        // Each qualifying start creates its own Timer thread. With a threshold of
                        // T ms, ServiceTimerTask runs at T+2000 ms and the cancel task at T+2001
                        // ms.
                        Timer timer = new Timer();
                        timer.schedule(
                                new ServiceTimerTask(
                                        this,
                                        alertCollectorId
                                ), MccServiceSettings.ALERT_DURATION_THRESHOLD + 2000L
                        );
                        // The timer's thread ends just after the refresh has run.
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                timer.cancel();
                            }
                        }, MccServiceSettings.ALERT_DURATION_THRESHOLD + 2001L);
                    }
                } else {
                    logMsg = "Alert location is recent (or call alert), skipping location refresh";
                }

                // Logs the reason only when no refresh was scheduled; a scheduled refresh produces
                // no log line here.
                if (!updateLocation) {
                    BralatroTools.log(getClass().getName(), logMsg);
                }
            } else {
                BralatroTools.log(getClass().getName(), logMsg);
            }
        } catch (Exception e) {
            // Any exception is logged, so a failing alert start does not reach the collector that
            // reported it.
            BralatroTools.logException(getClass().getName(), e);
        }
    }

    //CallCollectorListener
    @Override
    public void callEventEnded(AlertEvent alertEvent, int alertCollectorId) {
        // Call events never ask for a location update.
        alertEventEnded(alertEvent, alertCollectorId, false);
    }

    @Override
    public void callEventStarted(AlertEvent alertEvent, int alertCollectorId) {
        // Call starts follow the alert-start path, where collector id 6 is excluded from location
        // refresh.
        alertEventStarted(alertEvent, alertCollectorId);
    }

    //================================================
    // Overriden Service methods
    //================================================

    public MccService getInstance() {
        // Returns this service object.
        return this;
    }

    @Override
    public IBinder onBind(Intent intent) {
        BralatroTools.log(getClass().getName(), "MccService received binding.");
        // Every binding client gets the same ServiceBinder instance.
        return mBinder;
    }

    @Override
    public void onCreate() {
        // Set first, so anything reading PACKAGE_NAME later in startup sees the real package.
        PACKAGE_NAME = getApplicationContext().getPackageName();

        BralatroTools.log(getClass().getName(), "Starting v3.7.1 of Aptus");

        // Settings are loaded before anything below reads them.
        MccServiceSettings.updateSettings(this);

        try {
            // Register uncaught exceptions handler
            Thread.UncaughtExceptionHandler currentHandler = Thread.getDefaultUncaughtExceptionHandler();
            // Installs the handler only once, even when the service is recreated in the same
            // process. The previous default handler is passed to it.
            if (!(currentHandler instanceof BralatroUncaughtExceptionHandler)) {
                Thread.setDefaultUncaughtExceptionHandler(
                        new BralatroUncaughtExceptionHandler(
                                currentHandler,
                                "aptus",
                                "MCC_UncaughtExceptions.log",
                                getApplicationContext()
                        )
                );
            }
        } catch (Exception e) {
        }

        BralatroTools.log(getClass().getName(), "MccService 3.7.1 (2022034) started ...");
        BralatroTools.log(getClass().getName(), "Operator: " + MccServiceSettings.getOperatorName() + " (" + MccServiceSettings.getAppOperator() + ")");
        BralatroTools.log(getClass().getName(), "Device: " + BralatroTools.getDeviceInfo());

        BralatroTools.log(getClass().getName(), "Memory: total=" + Runtime.getRuntime().totalMemory() + " free=" + Runtime
                .getRuntime().freeMemory() + " max=" + Runtime.getRuntime().maxMemory());
        // Without network permissions the service stops itself before any receivers are registered
        // or work is scheduled.
        if (!hasRequiredPermissions(this)) {
            BralatroTools.logError(getClass().getName(), "Unable to start MccService, insufficient permissions!");
            stopSelf();
            return;
        }

        // Outside big data mode, an unregistered device starts a registration HTTP thread. The
        // isRunning flag keeps a second one from starting while the first runs.
        if (!MccServiceSettings.isBigData() && !RegistrationManager.getInstance(this).getRegistrationDetails().isRegistered()) {
            // We're not registered, need to start registration
            BralatroTools.log(getClass().getName(), "Device is not registered, attempting the initial registration");
             if (!MccServiceHttpThread.isRunning) {
                 new MccServiceHttpThread(this, true, false).start();
             }
        }

        //Register broadcast receiver for handling REINITIALISE_SERVICE_ACTION intent messages.
        try {
            // Unregisters first so the receiver is never registered twice. Any exception from this
            // step is ignored.
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mReinitialiseServiceBroadcastReceiver);
        } catch (Exception e) {
        }
        LocalBroadcastManager.getInstance(this).registerReceiver(mReinitialiseServiceBroadcastReceiver,
                new IntentFilter(REINITIALISE_SERVICE_ACTION));

        //Register broadcast receiver for handling ACTION SHUTDOWN messages.
        registerReceiver(mShutdownBroadcastReceiver, new IntentFilter(Intent.ACTION_SHUTDOWN));

        try {
            // Failures to register this receiver are ignored, so startup continues.
            LocalBroadcastManager.getInstance(this).registerReceiver(mRemoteSettingsUpdatedBroadcastReceiver,
                    new IntentFilter("com.bralatro.mcc.api.REMOTE_SETTINGS_UPDATED_ACTION"));
        } catch (Exception e) {
        }

        // The time offset is refreshed only when not roaming.
        if (!MccServiceSettings.isUserRoaming(this)) {
            BralatroTime.getInstance().refreshTimeOffset(this);
        }

        // Scheduling work is the last startup step, after settings and receivers are in place.
        startWorkers();
    }

    @Override
    public void onDestroy() {
        // Cleanup runs after the superclass call.
        super.onDestroy();
        BralatroTools.log(getClass().getName(), "Shutting down MccService");
        shutdown();
    }

    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public int onStartCommand(Intent intent, int flags, int startId) {
        // startId and flags are logged so redelivered starts can be told apart.
        BralatroTools.log(getClass().getName(), "onStartCommand startId=" + startId + " flags=" + flags);
        try {

            // Settings are reloaded on every start command, before the heartbeat and data test
            // checks read them.
            MccServiceSettings.updateSettings(this);

            checkIfHeartbeatShouldHappen();

            checkIfDataTestShouldHappen();

            // Only a start with extras configures the notification and calls reinit. The heartbeat
            // and data test checks run either way. For example, an intent with only a title and
            // text gets importance IMPORTANCE_DEFAULT, channel "aptus" and name "COLLECTION", and
            // shows nothing unless a notification intent is also given.
            if (intent != null && intent.getExtras() != null) {
                Bundle extras = intent.getExtras();
                setupServiceNotification(
                        (Intent) extras.get(MccService.EXTRA_NOTIFICATION_INTENT),
                        extras.getString(MccService.EXTRA_NOTIFICATION_TITLE),
                        extras.getString(MccService.EXTRA_NOTIFICATION_TEXT),
                        extras.getInt(MccService.EXTRA_NOTIFICATION_ICON_RESOURCE),
                        extras.containsKey(EXTRA_NOTIFICATION_IMPORTANCE)
                                ? extras.getInt(EXTRA_NOTIFICATION_IMPORTANCE)
                                : NotificationManager.IMPORTANCE_DEFAULT,
                        extras.containsKey(EXTRA_NOTIFICATION_CHANNEL_ID)
                                ? extras.getString(EXTRA_NOTIFICATION_CHANNEL_ID)
                                : "aptus",
                        extras.containsKey(EXTRA_NOTIFICATION_CHANNEL_NAME)
                                ? extras.getString(EXTRA_NOTIFICATION_CHANNEL_NAME)
                                : "COLLECTION"
                );
                // Shows the notification before reinit, which also calls
                // refreshServiceNotification; that second call has no effect once the service is
                // in the foreground.
                refreshServiceNotification(false);

                BralatroTools.log(getClass().getName(), "onStartCommand intent.getExtras()=" + intent.getExtras().toString());

                // Evaluated after the notification is set up, so monitoring runs from a foreground
                // service when startForeground succeeded.
                reinit();
            }
        } catch (Exception e) {
            BralatroTools.logException(getClass().getName(), e);
        }

        // START_STICKY has the system recreate the service after it is killed, with a null intent.
        // That skips the extras block, so the notification and reinit wait for the next explicit
        // start.
        return Service.START_STICKY;
    }

    /**
     * Refreshes the service notification by hiding it and showing it again if necessary
     *
     * @param hide Hide the service notification before showing it, if any settings exists which requires the
     *             service notification to be requested
     */
    public void refreshServiceNotification(boolean hide) {

        // With hide true, the notification is removed first, so the following show rebuilds it
        // with the current fields; with false, an existing foreground notification is left as is.
        if (hide) {
            hideServiceNotification();
        }
        showServiceNotification();
    }

    /**
     * Set up a service notification, this is required for the service to continue running in background.
     *
     * @param notificationTitle Title of the service notification
     * @param notificationText  Text of the service notification
     * @param notificationIcon  Icon of the service notification
     */
    public void setupServiceNotification(
            Intent notificationIntent,
            String notificationTitle,
            String notificationText,
            int notificationIcon,
            int importance,
            String channelId,
            String channelName
    ) {
        // Only stores the values. Nothing changes on screen until showServiceNotification runs
        // while the service is not in the foreground.
        this.mNotificationIntent = notificationIntent;
        this.mNotificationTitle = notificationTitle;
        this.mNotificationText = notificationText;
        this.mNotificationIcon = notificationIcon;
        this.mImportance = importance;
        this.mChannelId = channelId;
        this.mChannelName = channelName;
    }

    /**
     * Shuts down the service appropriately
     */
    public void shutdown() {

        // Called from onDestroy and from the shutdown broadcast. Any exception in the steps below
        // is logged, and the steps after the failing one are skipped.
        hideServiceNotification();
        try {

            hideServiceNotification();

            // Runs before the receivers are removed, so the collectors are released even if
            // unregistering later throws.
            shutdownBackgroundMonitoring();

            //Remove broadcast receiver handling REINITIALISE_SERVICE_ACTION actions.
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mReinitialiseServiceBroadcastReceiver);
            //Remove broadcast receiver for handling ACTION SHUTDOWN messages.
            unregisterReceiver(mShutdownBroadcastReceiver);

            // Clears the stored last-sending timestamps of the HTTP and remote-settings threads.
            MccServiceHttpThread.resetLastSendingTimestamp(this);
            MccServiceRemoteSettingsHttpThread.resetLastSendingTimestamp(this);

            // The remote-settings receiver is removed last; an earlier failure in this block
            // leaves it registered.
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mRemoteSettingsUpdatedBroadcastReceiver);
        } catch (Exception e) {
            BralatroTools.logException(getClass().getName(), e);
        }
    }
}
