/*
 * Follows one phone call at a time as an alert event, from start to end, and classifies how it
 * ended before handing it to a listener. callStateChanged reacts only to off-hook and idle
 * transitions and routes them to handleCallStarted and handleCallEnded. cellChanged and
 * serviceStateChanged later rebuild or reclassify the held alert for circuit-switched fallback and
 * for loss of service. Most paths end in registerCallAlert, which reports a finished alert with a
 * code chosen from its end subtype and then drops it. The held alert, the call times and the
 * main-thread handler are shared state, guarded by synchronizing on this collector in the main
 * entry points.
 */
package com.bralatro.mcc.api;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.CellLocation;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;

import androidx.core.content.ContextCompat;

import app.device.SimInfo;

import com.bralatro.datacollectorlib.BralatroTools;
import com.bralatro.mcc.api.tools.BralatroNetworkTools;
import com.bralatro.mcc.api.types.AlertEvent;
import com.bralatro.mcc.api.types.DataCollection;
import com.bralatro.mcc.api.types.DataSnapshotProvider;
import com.bralatro.timesyncapi.BralatroTime;

import java.util.Locale;

public class CallCollector {

    public final Context context;
    /**
     * Alert for the current or most recent call. It stays set after the call ends until
     * registerCallAlert reports it, which is why a later service-state change can still reclassify
     * it.
     */
    public AlertEvent alertEvent = null;
    /**
     * Last state seen by callStateChanged; new states are compared against it so only transitions
     * trigger work.
     */
    public int callState = 0; // TelephonyManager.CALL_STATE_IDLE
    public long callEndTime = -1;
    /**
     * Call duration is callEndTime minus this value; it is set when an off-hook transition is
     * handled.
     */
    public long callStartTime = -1;
    /**
     * Set from outside through setIsCurrentCallOutgoing; only outgoing calls of 5 seconds or less
     * can be classified as setup failures.
     */
    public boolean isCurrentCallOutgoing = false;
    /**
     * Read from the snapshot at call start; a Wi-Fi call skips the fallback, setup-failure, signal
     * and out-of-service classification.
     */
    public boolean isWifiCalling = false;
    public CallCollectorListener listener = null;
    /**
     * Created on the main looper the first time a delayed registration is needed and null until
     * then, so every removal is guarded.
     */
    public Handler handler;

    /**
     * One reused task, so removeCallbacks can cancel the single pending delayed registration.
     */
    public final CallAlertRegistrationTask timeoutRunnable = new CallAlertRegistrationTask(this, 0);

    public CallCollector(Context context) {
        this.context = context;
    }

    /**
     * Both the wake-lock and network-state permissions must be granted; 0 is
     * PackageManager.PERMISSION_GRANTED.
     */
    public static boolean hasRequiredPermissions(Context context) {
        boolean hasWakeLock = ContextCompat.checkSelfPermission(context, "android.permission.WAKE_LOCK") == 0;
        return hasWakeLock && ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_NETWORK_STATE") == 0;
    }

    /**
     * Returns a modem error code when the end snapshot shows a weak or unreadable signal, else -1.
     * For example, an "lte" cell location with signal_strength -112 uses the -111 boundary and
     * yields 1001, or 3002 when DataCollector flags the device; -105 yields -1. Handsets matched
     * by handsetReportsIncorrectSignalStrength always get -1, and any exception while reading the
     * snapshot also gives -1.
     */
    public final int getSignalErrorCode(DataCollection dataCollection) {
        try {
            if (!handsetReportsIncorrectSignalStrength()) {
                int ss = dataCollection.getInt("signal_strength");
                String networkType = dataCollection.getString("network_type", "Unknown");
                String cellLocationName = dataCollection.getString("cell_location_type");

                int signalBoundary;

                // GSM, unknown, GPRS and EDGE readings use the higher -109 boundary; everything
                // else uses -111.
                if (cellLocationName.equals("gsm") || cellLocationName.equals("unknown") || networkType.equals("GPRS") || networkType.equals("EDGE")) {
                    signalBoundary = -109;
                } else {
                    signalBoundary = -111;
                }

                // A reading of exactly -1 counts as a failure regardless of the boundary.
                if (ss <= signalBoundary || ss == -1) {
                    return DataCollector.deviceHasSamsungSignalStrengthBug ? 3002 : 1001;
                }
            }
        } catch (Exception ignored) {}

        return -1;
    }

    /**
     * A ringing-to-idle transition also reaches handleCallEnded, because only the idle state is
     * compared. A fresh snapshot is taken at each transition. If handling throws, callState is not
     * updated, so the same state arriving again is treated as a transition again.
     */
    public synchronized void callStateChanged(int state) {
        try {
            long time = BralatroTime.currentTimeMillis();
            if (state == TelephonyManager.CALL_STATE_OFFHOOK && callState != TelephonyManager.CALL_STATE_OFFHOOK) {
                BralatroTools.log(getClass().getName(), "Call started registered");
                handleCallStarted(DataSnapshotProvider.Companion.getInstance(context).getSnapshot(), time);
            } else if (state == TelephonyManager.CALL_STATE_IDLE && callState != TelephonyManager.CALL_STATE_IDLE) {
                BralatroTools.log(getClass().getName(), "Call ended registered");
                handleCallEnded(DataSnapshotProvider.Companion.getInstance(context).getSnapshot(), time);
            }
            callState = state;
        } catch (Exception e) {
            BralatroTools.logException(CallCollector.class.getName(), e);
        }
    }

    /**
     * Detects circuit-switched fallback: the call started on an "lte" cell, the current network
     * type is no longer LTE, no fallback time is recorded yet, and less than 15 seconds have
     * passed. The open alert is then replaced by one built from a fresh snapshot that carries the
     * fallback time. Wi-Fi calls and finished alerts are ignored, and exceptions are swallowed.
     */
    public synchronized void cellChanged() {
        try {

            if (alertEvent != null && !alertEvent.hasFinished() && !isWifiCalling) {

                long time = BralatroTime.currentTimeMillis();
                DataCollection alertStartDataCollection = alertEvent.getStartDataCollection();

                SimInfo simInfo = SimInfo.getInstance(context);
                String networkTypeString = BralatroNetworkTools.getNetworkTypeString(context, simInfo);

                // The containsKey check stops a second fallback from being recorded, because the
                // replacement alert's start data already holds json_call_csfb_time.
                if (!networkTypeString.equalsIgnoreCase("lte") && (alertStartDataCollection.getString("cell_location_type").equalsIgnoreCase("lte")) && !alertEvent.getStartDataCollection().containsKey("json_call_csfb_time")) {

                    // Example: a call that started at T and is seen off LTE at T+4200 stores 4200;
                    // at T+16000 nothing changes.
                    long csfbTime = time - alertStartDataCollection.getTimestamp();

                    // Only treat a fallback within 15 seconds of the call start as CSFB
                    if (csfbTime < 15000L) {

                        Long originalStartTime = alertStartDataCollection.getTimestamp();
                        DataCollection dataCollection = DataSnapshotProvider.Companion.getInstance(context).getSnapshot();

                        // If no snapshot is available, the original alert is kept unchanged.
                        if (dataCollection != null) {
                            alertEvent = new AlertEvent(12, dataCollection);
                            alertEvent.getStartDataCollection().putString("json_call_type", "call_start", false);
                            // CSFB time in milliseconds
                            alertEvent.getStartDataCollection().putLong("json_call_csfb_time", csfbTime, false);

                            // Make sure the time stamp of the alert is correct and same as the start of the call
                            alertEvent.getStartDataCollection().putLong("time_stamp", originalStartTime, false);

                            BralatroTools.log(getClass().getName(), "CSFB Time = " + csfbTime + " originalStartTime=" + originalStartTime);

                        }

                    }
                }

            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Ends the open alert with the snapshot ds. It then either reports the alert at once as a
     * setup failure or a signal problem, or defers the report by posting timeoutRunnable. All
     * exceptions are swallowed.
     */
    public final void handleCallEnded(DataCollection ds, long time) {
        try {
            callEndTime = time;
            long callDuration = callEndTime - callStartTime;
            // The duration is written before the alert check, so ds carries it even when no alert
            // is open.
            ds.putLong("dropped_call_duration", callDuration);

            // End an existing alert type for a call - this may or may
            // not be an actual problem call. Analysis on the data in
            // the alert will prove out
            if (alertEvent != null && !alertEvent.hasFinished()) {

                String celllocationType = ds.getString("cell_location_type");
                // A missing, empty, gsm or unknown cell location type forces network_type to
                // "Unknown".
                if (celllocationType == null || celllocationType.length() == 0 || celllocationType.equalsIgnoreCase("gsm") || celllocationType.equalsIgnoreCase("unknown")) {
                    ds.putString("network_type", "Unknown");
                }

                if (isWifiCalling) {
                    ds.putBoolean("json_is_wifi_call", true);
                } else {
                    ds.putBoolean("json_is_wifi_call", false);
                }

                // The setup-failure checks run only when endEvent reports true.
                if (alertEvent.endEvent(ds, true)) {

                    // Check to see how long we were on the call, if it lasted
                    // 5 seconds or less, we record this as a call setup
                    // failure

                    alertEvent.getStartTime();

                    if (handler != null) {
                        // Cancels any delayed registration still pending from an earlier call.
                        handler.removeCallbacks(timeoutRunnable);
                    }

                    if (!isWifiCalling) {

                        // Check to see if we determine this a call setup failure, we
                        // only do this if its an outgoing call, asume if its incoming
                        // that it is a fully working call
                        if (MccServiceSettings.getClassifyCallSetupFailure(context)
                                && callDuration <= 5000L && isCurrentCallOutgoing) {

                            DataCollection startDataCollection = alertEvent.getStartDataCollection();
                            String startCellLocationType = startDataCollection.getString("cell_location_type");

                            // cellid stays 0 when fine location is not granted, there is no
                            // telephony manager, or the location is not a GsmCellLocation, and 0
                            // then counts as invalid below.
                            int cellid = 0;

                            try {
                                SimInfo simInfo = SimInfo.getInstance(context);
                                if (ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == 0) {
                                    CellLocation cellLocation;
                                    if (simInfo.getTelephonyManager() != null) {
                                        cellLocation = simInfo.getTelephonyManager().getCellLocation();
                                    } else {
                                        cellLocation = null;
                                    }
                                    if (cellLocation instanceof GsmCellLocation) {
                                        @SuppressWarnings("deprecation")
                                        GsmCellLocation gsmLocation = (GsmCellLocation) cellLocation;
                                        cellid = gsmLocation.getCid();
                                    }
                                }
                            } catch (Exception ignored) {
                            }

                            // Rule one: the operator setting says no VoLTE and the call both
                            // started and ended on "lte" cells gives code 2001 and subtype 19,
                            // which registerCallAlert logs as a call setup failure.
                            if (!MccServiceSettings.getOperatorSupportsVolte(context) && startCellLocationType != null && startCellLocationType.equalsIgnoreCase("lte") && celllocationType != null && celllocationType.equalsIgnoreCase("lte")) {

                                if (alertEvent != null) {
                                    alertEvent.getStartDataCollection().putInt("modem_error_code", 2001, false);
                                    alertEvent.getEndDataCollection().putInt("modem_error_code", 2001, false);
                                    alertEvent.setEndAlertSubtype(19);
                                }
                                // The end time is zeroed on each path that registers immediately.
                                callEndTime = 0;
                                registerCallAlert();
                                return;

                            } else {

                                // Rule two: an invalid cell id gives code 2002. Example: an
                                // outgoing 3-second call without fine location permission leaves
                                // cellid at 0 and lands here.
                                if (cellid <= 0 || cellid == 65535) {

                                    if (alertEvent != null) {
                                        alertEvent.getStartDataCollection().putInt("modem_error_code", 2002, false);
                                        alertEvent.getEndDataCollection().putInt("modem_error_code", 2002, false);
                                        alertEvent.setEndAlertSubtype(19);
                                    }
                                    callEndTime = 0;
                                    registerCallAlert();
                                    return;

                                }

                            }

                        }

                    }

                }

            }

            // Either no alert was open, or a setup failure was not found; the alert may still be
            // held here.
            if (alertEvent == null) {
                return;
            }

            int signalErrorCode = getSignalErrorCode(ds);

            if (!isWifiCalling) {

                // With no signal problem, the report is deferred by the problem-call threshold
                // plus 2 seconds. This leaves time for serviceStateChanged to reclassify the
                // finished alert before it is sent.
                if (signalErrorCode < 0) {

                    // No signal problem found, register the call alert later
                    if (handler == null) {
                        handler = new Handler(Looper.getMainLooper());
                    }
                    handler.postDelayed(timeoutRunnable, MccServiceSettings.ALERT_PROBLEM_CALL_THRESHOLD + 2000L);
                    return;
                }

                callEndTime = 0;

                // 3002 maps to subtype 13, logged as a problem call; every other code maps to
                // subtype 1, logged as a dropped call.
                if (signalErrorCode == 3002) {
                    if (alertEvent != null) {
                        alertEvent.getStartDataCollection().putInt("modem_error_code", 3002, false);
                        alertEvent.getEndDataCollection().putInt("modem_error_code", 3002, false);
                        alertEvent.setEndAlertSubtype(13);
                    }
                } else {
                    if (alertEvent != null) {
                        alertEvent.getStartDataCollection().putInt("modem_error_code", signalErrorCode, false);
                        alertEvent.getEndDataCollection().putInt("modem_error_code", signalErrorCode, false);
                        alertEvent.setEndAlertSubtype(1);
                    }
                }

            }

            // Wi-Fi calls reach this point with no classification and are reported straight away.
            registerCallAlert();

        } catch (Exception ignored) {
        }
    }

    /**
     * Records the start time and Wi-Fi flag and opens a new alert of type 12 with json_call_type
     * set to call_start. The listener is notified with code 6. Errors are logged, not thrown.
     */
    public final void handleCallStarted(DataCollection dataCollection, long time) {
        try {
            callStartTime = time;

            isWifiCalling = dataCollection.getBoolean("is_wifi_calling_active");

            // Flushes a finished alert still held from the previous call and cancels its pending
            // delayed registration, so the new call can open its own alert.
            registerCallAlert();

            // An alert that is still unfinished is kept, and no new one is opened for this call.
            if (alertEvent == null) {
                String celllocationType = dataCollection.getString("cell_location_type");
                if (celllocationType == null || celllocationType.length() == 0 || celllocationType.equalsIgnoreCase("gsm") || celllocationType.equalsIgnoreCase("unknown")) {
                    dataCollection.putString("network_type", "Unknown");
                }
                dataCollection.putString("json_call_type", "call_start");

                if (isWifiCalling) {
                    dataCollection.putBoolean("json_is_wifi_call", true);
                } else {
                    dataCollection.putBoolean("json_is_wifi_call", false);
                }

                alertEvent = new AlertEvent(12, dataCollection);
                if (listener != null) {
                    listener.callEventStarted(alertEvent, 6);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            BralatroTools.logError(CallCollector.class.getName(), "" + e.getMessage());
        }
    }

    /**
     * Matches handset models whose out-of-service reports the collector ignores. The model is
     * lowercased with Locale.US so that prefix matching does not depend on the device locale; any
     * exception gives false.
     */
    public boolean handsetReportsIncorrectOutOfService() {
        try {
            String manufacturer = Build.MANUFACTURER;
            if (manufacturer.equalsIgnoreCase("samsung")) {
                String model = Build.MODEL.toLowerCase(Locale.US);
                return model.startsWith("sm-a500") || model.startsWith("sm-a300") || model.startsWith("sm-a510") || model.startsWith("sm-a310") || model.startsWith("sm-g900fd");
            } else if (manufacturer.equalsIgnoreCase("sony")) {
                String model = Build.MODEL.toLowerCase(Locale.US);
                return model.startsWith("c6603") || model.startsWith("c6602");
            }
        } catch (Exception ignored) {
        }

        return false;

    }

    /**
     * Same Samsung and Sony lists as handsetReportsIncorrectOutOfService plus Huawei models. The
     * bare "p" prefix matches every Huawei model beginning with p.
     */
    public boolean handsetReportsIncorrectSignalStrength() {

        try {
            String manufacturer = Build.MANUFACTURER;
            if (manufacturer.equalsIgnoreCase("HUAWEI")) {
                String model = Build.MODEL.toLowerCase(Locale.US);
                return model.startsWith("huawei p") || model.startsWith("p") || model.startsWith("h60") || model.contains("mate");
            } else if (manufacturer.equalsIgnoreCase("samsung")) {
                String model = Build.MODEL.toLowerCase(Locale.US);
                return model.startsWith("sm-a500") || model.startsWith("sm-a300") || model.startsWith("sm-a510") || model.startsWith("sm-a310") || model.startsWith("sm-g900fd");
            } else if (manufacturer.equalsIgnoreCase("sony")) {
                String model = Build.MODEL.toLowerCase(Locale.US);
                return model.startsWith("c6603") || model.startsWith("c6602");
            }
        } catch (Exception ignored) {
        }

        return false;

    }

    /**
     * Settings.Global first appeared in API 17; a missing value reads as 0, and any exception
     * gives false.
     */
    @TargetApi(17)
    public boolean inAirplaneMode() {
        try {
            boolean isEnabled = Settings.Global.getInt(context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
            return isEnabled;
        } catch (Exception ignored) {}
        return false;
    }

    /**
     * Cancels the pending delayed registration, then reports the held alert only if it has
     * finished. Unfinished alerts are left in place.
     */
    public synchronized void registerCallAlert() {
        try {
            if (handler != null) {
                handler.removeCallbacks(timeoutRunnable);
            }

            if (alertEvent != null && alertEvent.hasFinished()) {
                if (listener != null) {

                    // Copies a recorded fallback time to the end data so the reported alert
                    // carries it at both ends.
                    Long callCsfbTime = alertEvent.getStartDataCollection().getLong("json_call_csfb_time", -1L);
                    if (callCsfbTime > 0) {
                        alertEvent.getEndDataCollection().putLong("json_call_csfb_time", callCsfbTime, false);
                    }

                    // End type 1 and 19 report with code 5, 13 with code 7, and any other type
                    // with code 6. The listener receives a new AlertEvent built from the held one.
                    if (alertEvent.getEndType() == 1) {
                        BralatroTools.log(getClass().getName(), "Dropped call registered");
                        listener.callEventEnded(new AlertEvent(this.alertEvent), 5);
                    } else if (alertEvent.getEndType() == 13) {
                        BralatroTools.log(getClass().getName(), "Problem call registered");
                        listener.callEventEnded(new AlertEvent(this.alertEvent), 7);
                    }
                    else if (alertEvent.getEndType() == 19) {
                        BralatroTools.log(getClass().getName(), "Call setup failure registered");
                        listener.callEventEnded(new AlertEvent(this.alertEvent), 5);
                    } else {
                        BralatroTools.log(getClass().getName(), "Normal call registered");
                        listener.callEventEnded(new AlertEvent(this.alertEvent), 6);
                    }
                }
                // A finished alert is cleared even when no listener is set.
                alertEvent = null;
            }
        } catch (Exception ignored) {}
    }

    /**
     * Setting callState to 0, the idle state, makes the next off-hook event count as a new call
     * start.
     */
    public void reset() {
        alertEvent = null;
        callState = 0;
        callStartTime = 0;
        callEndTime = 0;
    }

    /**
     * Reacts to loss of service during or just after a call, then registers the alert. Telephony
     * off or airplane mode clears all call state instead. Wi-Fi calls are left untouched.
     */
    public synchronized void serviceStateChanged() {
        try {
            long time = BralatroTime.currentTimeMillis();

            DataSnapshotProvider dataSnapshotProvider = DataSnapshotProvider.Companion.getInstance(context);
            // A light snapshot is used only to read service_state and the cell location type.
            DataCollection dataCollection = dataSnapshotProvider.getSnapshot(false, false);
            String serviceStateString = dataCollection.getString("service_state");

            if (serviceStateString == null) {
                return;
            }

            try {
                if (serviceStateString.equals("telephony_off") || inAirplaneMode()) {
                    BralatroTools.log(getClass().getName(), "serviceStateChanged: telephony_off");
                    // Clearing the current call state
                    reset();
                    return;
                }
            } catch (Exception ignored) {}

            if ((serviceStateString.equals("out_of_service") || serviceStateString.equals("emergency_only"))) {

                if (alertEvent != null) {

                    if (isWifiCalling) {
                        return;
                    }

                    // Unfinished alert: the call is ended now with a full snapshot and classified
                    // by how long the alert lasted.
                    if (!alertEvent.hasFinished()) {
                        callEndTime = time;
                        long callDuration = callEndTime - callStartTime;

                        alertEvent.getStartTime();

                        String networkTypeHistoryString = dataCollection.getString("cell_location_type");
                        // If this second snapshot is null the alert is not ended here, though
                        // classification still runs.
                        DataCollection ds = dataSnapshotProvider.getSnapshot();
                        if (ds != null) {

                            // Network-type normalization uses the cell location type from the
                            // light snapshot, applied to the full one.
                            if (networkTypeHistoryString == null || networkTypeHistoryString.length() == 0 || networkTypeHistoryString.equalsIgnoreCase("gsm") || networkTypeHistoryString.equalsIgnoreCase("unknown")) {
                                ds.putString("network_type", "Unknown");
                            }
                            ds.putLong("dropped_call_duration", callDuration);

                            alertEvent.endEvent(ds);
                        }

                        final long alertDuration = alertEvent.getDuration();

                        // Matched handsets skip classification, but the alert is still registered
                        // below with whatever end type it already has.
                        if (!handsetReportsIncorrectOutOfService()) {
                            // Example with classification enabled: an alert of 7000 ms gets 2005
                            // and subtype 19, while 12000 ms gets 1005 and subtype 1.
                            if (MccServiceSettings.getClassifyCallSetupFailure(context) && alertDuration < 10000L) {
                                alertEvent.getStartDataCollection().putInt("modem_error_code", 2005, false);
                                alertEvent.getEndDataCollection().putInt("modem_error_code", 2005, false);
                                alertEvent.setEndAlertSubtype(19);
                            } else {
                                alertEvent.getStartDataCollection().putInt("modem_error_code", 1005, false);
                                alertEvent.getEndDataCollection().putInt("modem_error_code", 1005, false);
                                alertEvent.setEndAlertSubtype(1);
                            }
                        }

                    } else {
                        // Finished alert still held for delayed registration; its class depends on
                        // how soon service was lost after the call ended.
                        long timeSinceDroppedCall = time - alertEvent.getEndTime();
                        long alertDuration = alertEvent.getDuration();
                        if (!handsetReportsIncorrectOutOfService()) {
                            // The dropped-call threshold is checked first, so a gap under both
                            // thresholds takes this branch. A gap beyond both leaves the alert as
                            // it was.
                            if (timeSinceDroppedCall < MccServiceSettings.ALERT_DROPPED_CALL_THRESHOLD) {

                                // This was a dropped call and we have not yet sent the
                                // notification for it
                                if (MccServiceSettings.getClassifyCallSetupFailure(context) && alertDuration < 10000L) {

                                    alertEvent.getStartDataCollection().putInt("modem_error_code", 2004, false);
                                    alertEvent.getEndDataCollection().putInt("modem_error_code", 2004, false);
                                    alertEvent.setEndAlertSubtype(19);

                                } else {

                                    alertEvent.getStartDataCollection().putInt("modem_error_code", 1004, false);
                                    alertEvent.getEndDataCollection().putInt("modem_error_code", 1004, false);
                                    alertEvent.setEndAlertSubtype(1);

                                }

                                alertEvent.getStartTime();

                            } else if (timeSinceDroppedCall < MccServiceSettings.ALERT_PROBLEM_CALL_THRESHOLD) {

                                // This was a problem call and we have not yet sent the
                                // notification for it
                                alertEvent.getStartDataCollection().putInt("modem_error_code", 3004, false);
                                alertEvent.getEndDataCollection().putInt("modem_error_code", 3004, false);
                                alertEvent.setEndAlertSubtype(13);

                                alertEvent.getStartTime();

                            }
                        }
                    }

                    // Reports the alert and clears it, which also cancels the delayed
                    // registration.
                    registerCallAlert();
                }
            }
        } catch (Exception e) {
            BralatroTools.logException(CallCollector.class.getSimpleName(), e);
        }
    }

    public synchronized void setIsCurrentCallOutgoing(boolean isCurrentCallOutgoing) {
        this.isCurrentCallOutgoing = isCurrentCallOutgoing;
    }

    public void setListener(CallCollectorListener listener) {
        this.listener = listener;
    }

}
