/*
 * Network callback that, when a network becomes available, runs the hotspot-connected handling of
 * DataCollectorSystemListener only if both the Wi-Fi events and Wi-Fi hotspots settings are on.
 */
package com.bralatro.mcc.api;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;

public final class WifiAvailableCallback extends ConnectivityManager.NetworkCallback {
    public final Context context;
    public final DataCollectorSystemListener listener;

    public WifiAvailableCallback(DataCollectorSystemListener listener, Context context2) {
        this.listener = listener;
        this.context = context2;
    }

    @Override
    public final void onAvailable(Network network) {
        super.onAvailable(network);
        DataCollectorSystemListener systemListener = this.listener;
        // Both settings are read through the listener's context, while the handler is given this
        // callback's own context.
        if (MccServiceSettings.getCollectWifiEvents(systemListener.context) && MccServiceSettings.getCollectWifiHotspots(systemListener.context)) {
            DataCollectorSystemListener.onHotspotConnected(systemListener, this.context);
        }
    }
}
