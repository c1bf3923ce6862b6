package com.bralatro.mcc.api.http;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bralatro.datacollectorlib.BralatroTools;
import com.bralatro.mcc.api.MccService;
import com.bralatro.mcc.api.MccServiceSettings;
import com.bralatro.mcc.api.queue.EventQueue;
import com.bralatro.mcc.api.queue.EventQueueString;
import com.bralatro.mcc.api.registration.RegistrationDetails;
import com.bralatro.mcc.api.registration.RegistrationManager;
import com.bralatro.mcc.api.tools.BralatroNetworkTools;
import com.bralatro.timesyncapi.BralatroTime;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

/**
 * The SDK's traffic with the collection server, one thread at a time (isRunning).
 * <p/>
 * Registration (register true, as MccService starts it): posts the installation id, MSISDN, IMSI,
 * SIM codes and device to the registration URL as a form, and stores the registration id the
 * server answers with (the response body). An attempt is made at most once per
 * REGISTRATION_RETRY_INTERVAL.
 * <p/>
 * Data flush (register false, as DataFlushingWorker starts it): posts the queued events to the
 * collection URL (big data: the Avro record stream; SQL: the JSON batch) and drops them from the
 * queue once the server took them. A scheduled flush waits for the data sending interval since
 * the last successful one; resetLastSendingTimestamp clears that wait. Every flush run, skipped or
 * not, posts its result to getDataFlushObservable(): each flush thread gets a fresh subject when it
 * is made, which keeps its result, so a caller that subscribes after start() still receives it.
 */
public class MccServiceHttpThread extends Thread {

    private static final String TAG = MccServiceHttpThread.class.getName();
    private static final long REGISTRATION_RETRY_INTERVAL = 60 * 60 * 1000L;
    private static final String PROPERTY_LAST_SENDING_TIMESTAMP = "last_sending_timestamp";
    /**
     * The event queue's capacity, so a flush never drops queued events for being over the batch.
     */
    private static final int BATCH_SIZE = 3600;

    public static volatile boolean isRunning = false;

    private static volatile Subject<Boolean> dataFlushObservable = BehaviorSubject.create();

    private final Context context;
    private final boolean register;
    private final boolean scheduledWork;

    public MccServiceHttpThread(Context context, boolean register, boolean scheduledWork) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.register = register;
        this.scheduledWork = scheduledWork;
        if (!register) {
            dataFlushObservable = BehaviorSubject.create();
        }
    }

    public static Subject<Boolean> getDataFlushObservable() {
        return dataFlushObservable;
    }

    public static void resetLastSendingTimestamp(Context context) {
        context.getSharedPreferences(MccServiceSettings.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE).edit()
                .remove(PROPERTY_LAST_SENDING_TIMESTAMP).apply();
    }

    @Override
    public void run() {
        synchronized (MccServiceHttpThread.class) {
            if (isRunning) {
                if (!register) {
                    dataFlushObservable.onNext(false);
                }
                return;
            }
            isRunning = true;
        }
        boolean flushed = false;
        try {
            if (register) {
                register();
            } else {
                flushed = flushData();
            }
        } catch (Exception e) {
            BralatroTools.logException(TAG, e);
        } finally {
            isRunning = false;
            if (!register) {
                dataFlushObservable.onNext(flushed);
            }
        }
    }

    private void register() throws Exception {
        RegistrationManager registrationManager = RegistrationManager.getInstance(context);
        if (registrationManager.getRegistrationDetails().isRegistered()) {
            return;
        }
        long now = BralatroTime.currentTimeMillis();
        long last = MccServiceSettings.getLastRegistrationTimestamp(context);
        if (last != 0 && now - last < REGISTRATION_RETRY_INTERVAL) {
            BralatroTools.log(TAG, "Registration attempted less than an hour ago, skipping");
            return;
        }
        MccServiceSettings.setLastRegistrationTimestamp(context, now);

        RegistrationDetails details = registrationManager.getRegistrationDetails();
        String imsi = MccServiceSettings.getImsi(context);
        String body = "installation_id=" + encode(details.getInstallationId())
                + "&msisdn=" + encode(details.getMsisdn())
                + "&imsi=" + encode(imsi)
                + "&sim_mcc=" + encode(details.getSimMcc())
                + "&sim_mnc=" + encode(details.getSimMnc())
                + "&device=" + encode(BralatroTools.getDeviceInfo());
        String url = MccServiceSettings.getRegistrationUrl(null, context);
        BralatroTools.log(TAG, "Registering at " + url);

        byte[] response = post(url, body.getBytes(StandardCharsets.UTF_8), "application/x-www-form-urlencoded");
        String responseText = response == null ? null : new String(response, StandardCharsets.UTF_8);
        MccServiceSettings.logRequest(context, "registration_request.txt", url, body, responseText);
        String registrationId = responseText == null ? "" : responseText.trim();
        if (registrationId.isEmpty() || registrationId.equals("0")) {
            BralatroTools.logWarning(TAG, "Registration refused: " + responseText);
            return;
        }
        registrationManager.setRegistered(registrationId, imsi);
        BralatroTools.log(TAG, "Registered with id " + registrationId);
        // The service re-checks its monitoring now that the device is registered.
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(MccService.REINITIALISE_SERVICE_ACTION));
    }

    /**
     * True when the queue is empty afterwards or the server took the batch; false when the flush
     * could not be made now.
     */
    private boolean flushData() throws Exception {
        boolean bigData = MccServiceSettings.isBigData();
        if (!bigData && !RegistrationManager.getInstance(context).getRegistrationDetails().isRegistered()) {
            BralatroTools.log(TAG, "Not registered, not sending data");
            return false;
        }
        if (!BralatroNetworkTools.isWifiConnected(context)) {
            if (MccServiceSettings.isUserRoaming(context)) {
                BralatroTools.log(TAG, "User is roaming and not on Wi-Fi, not sending data");
                return false;
            }
            if (MccServiceSettings.getSendDataOnWifiOnly(context)) {
                BralatroTools.log(TAG, "Not on Wi-Fi, data is sent over Wi-Fi only");
                return false;
            }
        }
        long now = BralatroTime.currentTimeMillis();
        long last = context.getSharedPreferences(MccServiceSettings.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE)
                .getLong(PROPERTY_LAST_SENDING_TIMESTAMP, 0);
        // The same 10 s allowance as the workers' TimeStampChecker, for a periodic run due now.
        if (scheduledWork && last != 0 && now - last < MccServiceSettings.getDataSendingIntervalDefault(context) - 10000) {
            BralatroTools.log(TAG, "Data sent less than one sending interval ago, not sending");
            return false;
        }

        EventQueue eventQueue = EventQueue.getInstance(context);
        if (eventQueue.isEmpty()) {
            return true;
        }
        String url = MccServiceSettings.getCollectionUrl(context);
        byte[] response;
        if (bigData) {
            response = post(url, eventQueue.toAvroEventsStream(BATCH_SIZE), "application/octet-stream");
            if (response != null) {
                eventQueue.clearLastSentItemsFromQueue();
            }
        } else {
            EventQueueString batch = eventQueue.toJsonEventQueueString(BATCH_SIZE);
            response = post(url, batch.getString().getBytes(StandardCharsets.UTF_8), batch.getContentType());
            if (response != null) {
                eventQueue.removeUids(batch.getUids());
            }
        }
        if (response == null) {
            return false;
        }
        eventQueue.saveQueue(context);
        context.getSharedPreferences(MccServiceSettings.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE).edit()
                .putLong(PROPERTY_LAST_SENDING_TIMESTAMP, now).apply();
        BralatroTools.log(TAG, "Queued events sent to " + url);
        return true;
    }

    private static String encode(Object value) throws Exception {
        return value == null ? "" : URLEncoder.encode(value.toString(), "UTF-8");
    }

    /**
     * The response body of an HTTP 200, or null for any other status.
     */
    private static byte[] post(String url, byte[] body, String contentType) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(30000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", contentType);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                BralatroTools.logWarning(TAG, "HTTP " + code + " from " + url);
                return null;
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    bytes.write(buffer, 0, n);
                }
                return bytes.toByteArray();
            }
        } finally {
            connection.disconnect();
        }
    }
}
