/*
 * Keeps an offset in milliseconds that is added to System.currentTimeMillis to estimate UTC, taken
 * from two sources: an NTP query on a background AsyncTask and the UTC time in GPS RMC NMEA
 * sentences. refreshTimeOffset starts each source at most once per 15 minutes, loads a GPS offset
 * saved in default shared preferences, and registers an NMEA listener when fine location is
 * granted. readNmeaMsg takes the first valid RMC fix, stores and saves the offset, and removes the
 * listener, or gives up after 30 seconds. The offsets are static and shared by all callers, and a
 * nonzero GPS offset wins over NTP.
 */
package com.bralatro.timesyncapi;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.GpsStatus;
import android.location.LocationManager;
import android.location.OnNmeaMessageListener;
import android.os.AsyncTask;
import android.os.Build;
import android.preference.PreferenceManager;

import androidx.core.content.ContextCompat;

import java.io.IOException;
import java.net.InetAddress;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.apache.commons.net.ntp.NTPUDPClient;
import org.apache.commons.net.ntp.TimeInfo;

public class BralatroTime {

    private static BralatroTime instance;
    private static LocationManager locationManager = null;

    /**
     * Each listener is created once and reused; which one is used depends on whether the API level
     * is at least N.
     */
    private static GpsStatus.NmeaListener nmeaListener2;
    private static OnNmeaMessageListener nmeaListener1;

    /**
     * Zero means no GPS session has started yet, which forces registration on the first call.
     */
    private static long lastGpsUpdate = 0;
    private static long lastNtpUpdate = 0;

    /**
     * Zero counts as "no offset", so a true offset of exactly 0 falls back to the other source.
     */
    private static long utcGpsRealtimeOffset = 0;
    private static long utcNtpRealtimeOffset = 0;

    private final int MIN_UPDATE_INTERVAL = 15 * 60 * 1000; // 15mins
    private final int GPS_LISTENER_TIMEOUT = 30 * 1000; // 30secs

    private final String SHARED_PREF_OFFSET_KEY = "utc_realtime_offset";

    /**
     * False while a GPS session is in progress; it becomes true on success or timeout, and no new
     * session starts until then.
     */
    private boolean isOffsetReceived = false;

    private BralatroTime() {
    }

    public static synchronized BralatroTime getInstance() {
        if (instance == null) {
            instance = new BralatroTime();
        }
        return instance;
    }

    public void refreshTimeOffset(final Context context) {

        // The timestamp is set when the query starts, not when it ends, so a failed query isn't
        // retried for 15 minutes.
        if (isTimeToNtpUpdate()) {
            new TimeTask().execute();
            lastNtpUpdate = System.currentTimeMillis();
        }

        // A null context still allows the NTP refresh above but skips the stored and GPS offsets.
        if (context == null) {
            return;
        }

        // get stored gps offset if available
        try {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            if (prefs.contains(SHARED_PREF_OFFSET_KEY)) {
                utcGpsRealtimeOffset = prefs.getLong(SHARED_PREF_OFFSET_KEY, 0);
            }
        } catch (Exception ignored) {
        }

        // listen for NMEA messages only if location permission is granted
        if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // && binds tighter than ||. A new session starts on the very first call, or when more
            // than 15 minutes have passed and the previous session has finished.
            if ((System.currentTimeMillis() - lastGpsUpdate) > MIN_UPDATE_INTERVAL && isOffsetReceived || lastGpsUpdate == 0) {

                lastGpsUpdate = System.currentTimeMillis();
                isOffsetReceived = false;

                locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    if (nmeaListener1 == null) {
                        nmeaListener1 = new OnNmeaMessageListener() {
                            @Override
                            public void onNmeaMessage(String message, long timestamp) {
                                // The listener keeps the context of the call that created it, and
                                // later registrations use that same context.
                                readNmeaMsg(message, timestamp, context);
                            }
                        };
                    }
                    locationManager.addNmeaListener(nmeaListener1);
                } else {
                    if (nmeaListener2 == null) {
                        nmeaListener2 = new GpsStatus.NmeaListener() {
                            @Override
                            public void onNmeaReceived(long timestamp, String message) {
                                readNmeaMsg(message, timestamp, context);
                            }
                        };
                    }
                    locationManager.addNmeaListener(nmeaListener2);
                }
            }
        }
    }

    private void readNmeaMsg(String nmea, long timestamp, Context context) {
        // NMEA sentences start with a 3-character "$" plus talker prefix, so index 3 holds the
        // sentence type; the length check skips RMC sentences with empty fields.
        if (nmea.startsWith("RMC", 3)) {
            if (nmea.length() > 30) {
                long timeGps = parseLocationFromString(nmea);
                if (timeGps != 0) {
                    // The offset is the GPS UTC time minus the message timestamp.
                    utcGpsRealtimeOffset = timeGps - timestamp;
                    isOffsetReceived = true;
                    removeListener();
                    saveUtcRealtimeOffset(context);
                } else {
                    // The 30-second timeout is checked only when a message arrives.
                    if ((System.currentTimeMillis() - lastGpsUpdate) > GPS_LISTENER_TIMEOUT) {
                        isOffsetReceived = true;
                        removeListener();
                    }
                }
            } else {
                if ((System.currentTimeMillis() - lastGpsUpdate) > GPS_LISTENER_TIMEOUT) {
                    isOffsetReceived = true;
                    removeListener();
                }
            }
        } else {
            if ((System.currentTimeMillis() - lastGpsUpdate) > GPS_LISTENER_TIMEOUT) {
                isOffsetReceived = true;
                removeListener();
            }
        }
    }

    /**
     * Field 1 is the hhmmss.ss time, field 2 the status (A means valid), and field 9 the ddmmyy
     * date. Joining them as date then time matches the pattern, for example "010120" +
     * "120000.00". A void fix or any parse or index error returns 0.
     */
    private long parseLocationFromString(String locationString) {
        String parsed[] = locationString.split(",");

        SimpleDateFormat formatter = new SimpleDateFormat("ddMMyyHHmmss.SS");
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));

        try {
            if (parsed[2].equalsIgnoreCase("A")) {
                String dateString = parsed[9] + parsed[1];
                Date date = formatter.parse(dateString);
                if (date != null) {
                    return date.getTime();
                } else {
                    return 0;
                }
            } else {
                return 0;
            }
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Removes whichever listener matches the API level, ignoring any error from the location
     * manager.
     */
    public static void removeListener() {
        try {
            if (locationManager != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    locationManager.removeNmeaListener(nmeaListener1);
                } else {
                    locationManager.removeNmeaListener(nmeaListener2);
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * For example, a GPS offset of 1200 makes this return the system time plus 1200 ms.
     */
    public static long currentTimeMillis() {
        if (utcGpsRealtimeOffset != 0) {
            return System.currentTimeMillis() + utcGpsRealtimeOffset;
        }
        return System.currentTimeMillis() + utcNtpRealtimeOffset;
    }

    private void saveUtcRealtimeOffset(Context context) {
        try {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putLong(SHARED_PREF_OFFSET_KEY, utcGpsRealtimeOffset);
            editor.apply();
        } catch (Exception ignored) {
        }
    }

    public static long currentTimeOffset() {
        if (utcGpsRealtimeOffset != 0) {
            return utcGpsRealtimeOffset;
        }
        return utcNtpRealtimeOffset;
    }

    public static long gpsTimeOffset() {
        return utcGpsRealtimeOffset;
    }

    public static long ntpTimeOffset() {
        return utcNtpRealtimeOffset;
    }

    private boolean isTimeToNtpUpdate() {
        return (System.currentTimeMillis() - lastNtpUpdate) > MIN_UPDATE_INTERVAL;
    }

    /**
     * Writes the static NTP offset from a background thread; each query times out after 10
     * seconds.
     */
    private static class TimeTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            NTPUDPClient timeClient = new NTPUDPClient();
            timeClient.setDefaultTimeout(10000);

            try {
                // The NTP host is a setting, so runs and tests can point it at this machine.
                InetAddress inetAddress = InetAddress.getByName(System.getProperty("bralatro.ntp.host", "time.google.com"));
                TimeInfo timeInfo = timeClient.getTime(inetAddress);
                // The server's transmit time minus local time. For example, 1,000,500 from the
                // server and 1,000,000 locally gives +500.
                utcNtpRealtimeOffset = new Date(timeInfo.getMessage().getTransmitTimeStamp().getTime()).getTime() - System.currentTimeMillis();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Runs whether or not the query threw an IOException.
            timeClient.close();

            return null;
        }
    }
}
