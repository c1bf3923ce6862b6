package com.bralatro.mcc.api.http;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bralatro.datacollectorlib.BralatroTools;
import com.bralatro.mcc.api.MccService;
import com.bralatro.mcc.api.MccServiceSettings;
import com.bralatro.mcc.api.registration.RegistrationDetails;
import com.bralatro.mcc.api.registration.RegistrationManager;
import com.bralatro.timesyncapi.BralatroTime;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Registers the device with the collection server: posts its installation id, MSISDN, IMSI, SIM
 * codes and device to the registration URL as a form, and stores the registration id the server
 * answers with (the response body). One thread runs at a time; an attempt is made at most once
 * per REGISTRATION_RETRY_INTERVAL unless forced, and resetLastSendingTimestamp clears that wait.
 */
public class MccServiceHttpThread extends Thread {

    private static final String TAG = MccServiceHttpThread.class.getName();
    private static final long REGISTRATION_RETRY_INTERVAL = 60 * 60 * 1000L;

    public static volatile boolean isRunning = false;

    private final Context context;
    private final boolean register;
    private final boolean force;

    public MccServiceHttpThread(Context context, boolean register, boolean force) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.register = register;
        this.force = force;
    }

    public static void resetLastSendingTimestamp(Context context) {
        MccServiceSettings.setLastRegistrationTimestamp(context, 0);
    }

    @Override
    public void run() {
        if (isRunning) {
            return;
        }
        isRunning = true;
        try {
            if (register) {
                register();
            }
        } catch (Exception e) {
            BralatroTools.logException(TAG, e);
        } finally {
            isRunning = false;
        }
    }

    private void register() throws Exception {
        RegistrationManager registrationManager = RegistrationManager.getInstance(context);
        if (registrationManager.getRegistrationDetails().isRegistered() && !force) {
            return;
        }
        long now = BralatroTime.currentTimeMillis();
        long last = MccServiceSettings.getLastRegistrationTimestamp(context);
        if (!force && last != 0 && now - last < REGISTRATION_RETRY_INTERVAL) {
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

        String response = post(url, body);
        MccServiceSettings.logRequest(context, "registration_request.txt", url, body, response);
        String registrationId = response == null ? "" : response.trim();
        if (registrationId.isEmpty() || registrationId.equals("0")) {
            BralatroTools.logWarning(TAG, "Registration refused: " + response);
            return;
        }
        registrationManager.setRegistered(registrationId, imsi);
        BralatroTools.log(TAG, "Registered with id " + registrationId);
        // The service re-checks its monitoring now that the device is registered.
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(MccService.REINITIALISE_SERVICE_ACTION));
    }

    private static String encode(Object value) throws Exception {
        return value == null ? "" : URLEncoder.encode(value.toString(), "UTF-8");
    }

    private static String post(String url, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(30000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                BralatroTools.logWarning(TAG, "Registration HTTP " + code);
                return null;
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    bytes.write(buffer, 0, n);
                }
                return bytes.toString("UTF-8");
            }
        } finally {
            connection.disconnect();
        }
    }
}
