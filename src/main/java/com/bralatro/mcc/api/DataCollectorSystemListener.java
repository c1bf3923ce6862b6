/*
 * Connects Android system events to a data collector: a SimInfo phone-state listener, a broadcast
 * receiver for connectivity changes and, on API 24+ with network-state permission, a Wi-Fi network
 * callback. init creates and registers these and shutdown releases whichever are set. Hotspot
 * connections reported through the static onHotspotConnected are limited to one per 10 seconds and
 * posted as a WifiConnectionTask to a background HandlerThread owned by this object. Errors in
 * each stage are logged, not thrown.
 */
package com.bralatro.mcc.api;

import android.Manifest;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;

import androidx.core.content.ContextCompat;
import app.device.SimInfo;
import app.netinfo.SignalStateListener;
import com.bralatro.datacollectorlib.BralatroTools;

public class DataCollectorSystemListener {

    public final Context context;
    public final DataCollector dataCollector;

    public SignalStateListener phoneStateListener = null;
    public SystemBroadcastReceiver connectivityReceiver = null;
    /**
     * SystemClock.elapsedRealtime milliseconds of the last accepted hotspot event; 0 until the
     * first one.
     */
    public long lastHotspotTime = 0;
    /**
     * Null before init and after shutdown; hotspot tasks arriving then are dropped.
     */
    public Handler handler = null;
    /**
     * This field and connectivityManager are set only by registerNetworkListener on API 24+ with
     * permission, so shutdown checks both before unregistering.
     */
    public WifiAvailableCallback networkCallback;
    public ConnectivityManager connectivityManager;

    public DataCollectorSystemListener(Context context, DataCollector dataCollector) {
        this.context = context;
        this.dataCollector = dataCollector;

        if (context instanceof MccService) {
        }
    }

    /**
     * A failure in an earlier step skips the steps after it, but the inner try keeps a failed
     * callback unregister from stopping the looper quit.
     */
    public void shutdown() {
        try {
            if (phoneStateListener != null) {
                // Listening with flags 0 stops all phone-state updates for this listener.
                SimInfo.getInstance(context).listenPhoneState(phoneStateListener, 0);
                phoneStateListener = null;
            }

            if (connectivityReceiver != null) {
                context.unregisterReceiver(connectivityReceiver);
                connectivityReceiver = null;
            }

            try {
                if (networkCallback != null && connectivityManager != null) {
                    connectivityManager.unregisterNetworkCallback(networkCallback);
                }
            } catch (Exception e) {
            }

            if (handler != null) {
                // Quitting the looper ends the HandlerThread and discards any WifiConnectionTask
                // still queued.
                handler.getLooper().quit();
                handler = null;
            }
        } catch (Exception e) {
            BralatroTools.logException(DataCollectorSystemListener.class.getName(), e);
        }
    }

    public void init() {
        try {
            phoneStateListener = new SignalStateListener(2, this);

            connectivityReceiver = new SystemBroadcastReceiver(0, this);
            // Must follow the listener's creation, since it registers phoneStateListener with
            // SimInfo.
            reinitialisePhoneStateListeners();

            context.registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

            HandlerThread hT = new HandlerThread("HandlerThread");
            hT.start();
            // A hotspot event before this point still updates lastHotspotTime but finds handler
            // null, so it is dropped and starts the 10-second window.
            handler = new Handler(hT.getLooper());

            registerNetworkListener(context);

        } catch (Exception e) {
            BralatroTools.logException(DataCollectorSystemListener.class.getName(), e);
        } // try/catch
    }

    /**
     * Builds a listen mask from the SDK level, target SDK and granted permissions, then registers
     * phoneStateListener with it.
     */
    public void reinitialisePhoneStateListeners() {
        try {
            SimInfo simInfo = SimInfo.getInstance(context);
            int flags = android.telephony.PhoneStateListener.LISTEN_NONE;
            // Before API 23 without READ_PHONE_STATE only service state is requested; otherwise
            // data connection state is added.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                    && ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                flags |= android.telephony.PhoneStateListener.LISTEN_SERVICE_STATE;
            } else {
                flags |= android.telephony.PhoneStateListener.LISTEN_SERVICE_STATE | android.telephony.PhoneStateListener.LISTEN_DATA_CONNECTION_STATE;
            }
            int targetVersion = this.context.getApplicationContext().getApplicationInfo().targetSdkVersion;
            // && binds tighter than ||, so call state is added if API 23 to 30, or target below S,
            // or permission granted; e.g. API 33, target 33, no permission leaves it out.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                    && Build.VERSION.SDK_INT < 31
                    || targetVersion < Build.VERSION_CODES.S
                    || ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
                    == PackageManager.PERMISSION_GRANTED) {
                flags |= android.telephony.PhoneStateListener.LISTEN_CALL_STATE;
            }
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                flags |= android.telephony.PhoneStateListener.LISTEN_CELL_LOCATION;
            } else {
                BralatroTools.logWarning(this.getClass().getName(), "Location permission not available, not listening for cell location");
            }

            // Clears the old registration first, so calling this again after a permission change
            // applies the new mask.
            simInfo.listenPhoneState(phoneStateListener, 0);
            simInfo.listenPhoneState(phoneStateListener, flags);

        } catch (Exception e) {
            BralatroTools.logException(DataCollectorSystemListener.class.getName(), e);
        } // try/catch
    } // reinitialisePhoneStateListeners()

    public static void onHotspotConnected(DataCollectorSystemListener dataCollectorSystemListener, Context context) {
        try {
            BralatroTools.log(dataCollectorSystemListener.getClass().getName(), "Wi-Fi hotspot connected");

            // Ignore repeated connection events within 10 seconds
            long now = SystemClock.elapsedRealtime();
            // Dropped events do not move lastHotspotTime: events at 50000, 57000 and 61000 ms give
            // differences 50000, 7000 and 11000, so the first and third are posted.
            if (Math.abs(dataCollectorSystemListener.lastHotspotTime - now) > 10000) {
                dataCollectorSystemListener.lastHotspotTime = now;
                if (dataCollectorSystemListener.handler != null) {
                    dataCollectorSystemListener.handler.post(new WifiConnectionTask(dataCollectorSystemListener, context));
                }
            }
        } catch (Exception e) {
            BralatroTools.logException(DataCollectorSystemListener.class.getName(), e);
        }
    }

    public final void registerNetworkListener(Context context) {
        // Below API 24 the existing connectivityReceiver is registered again for Wi-Fi state
        // changes, so init must have created it first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //Register for wifi connectivity broadcasts
            if (ContextCompat.checkSelfPermission(this.context, Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_GRANTED) {
                networkCallback = new WifiAvailableCallback(this, context);
                connectivityManager = (ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
                if (connectivityManager != null) {
                    NetworkRequest networkRequest = new NetworkRequest.Builder().addTransportType(NetworkCapabilities.TRANSPORT_WIFI).build();
                    connectivityManager.registerNetworkCallback(networkRequest, networkCallback);
                }
            }
        } else {
            //Register for wifi connectivity broadcasts
            this.context.registerReceiver(connectivityReceiver, new IntentFilter("android.net.wifi.STATE_CHANGE"));
        }
    }
}
