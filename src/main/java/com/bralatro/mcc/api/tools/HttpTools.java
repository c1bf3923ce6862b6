package com.bralatro.mcc.api.tools;

import android.content.Context;

import com.bralatro.timesyncapi.BralatroTime;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * GET and POST to the SDK's servers (the URLs come from MccServiceSettings). A 403 answer is
 * remembered under last_forbidden_request_time, which the settings check reads to pause for a day.
 */
public class HttpTools {

    private static final int TIMEOUT_MILLIS = 30000;

    public static String getData(Context context, String url) throws IOException {
        HttpURLConnection connection = open(url);
        connection.setRequestMethod("GET");
        return readResponse(context, connection, true);
    }

    /**
     * With readResponse false the body of the answer is not read and "" is returned.
     */
    public static String postData(Context context, String url, byte[] data, String contentType, boolean readResponse) throws IOException {
        HttpURLConnection connection = open(url);
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", contentType);
        connection.setFixedLengthStreamingMode(data.length);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(data);
        } catch (IOException e) {
            connection.disconnect();
            throw e;
        }
        return readResponse(context, connection, readResponse);
    }

    private static HttpURLConnection open(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(TIMEOUT_MILLIS);
        connection.setReadTimeout(TIMEOUT_MILLIS);
        return connection;
    }

    private static String readResponse(Context context, HttpURLConnection connection, boolean readBody) throws IOException {
        try {
            int code = connection.getResponseCode();
            if (code < 200 || code > 299) {
                if (code == HttpURLConnection.HTTP_FORBIDDEN && context != null) {
                    context.getSharedPreferences("com.bralatro.mcc.sdk.SHARED_PREFERNCES", Context.MODE_PRIVATE).edit()
                            .putLong("last_forbidden_request_time", BralatroTime.currentTimeMillis()).apply();
                }
                throw new HttpResponseException(code, connection.getResponseMessage());
            }
            if (!readBody) {
                return "";
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    body.write(buffer, 0, n);
                }
                return new String(body.toByteArray(), StandardCharsets.UTF_8);
            }
        } finally {
            connection.disconnect();
        }
    }
}
