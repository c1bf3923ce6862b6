/*
 * A BroadcastReceiver bound to one MccService, whose mode, fixed at construction, decides what any
 * received broadcast does to that service: shut it down or reinitialise it.
 */
package com.bralatro.mcc.api;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.bralatro.datacollectorlib.BralatroTools;

public final class ServiceControlReceiver extends BroadcastReceiver {
    public final int mode;
    public final MccService service;

    public ServiceControlReceiver(MccService service, int mode) {
        this.mode = mode;
        this.service = service;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Mode 0 logs the intent's action and then shuts the service down; every other mode value,
        // negatives included, calls reinit without logging.
        switch (this.mode) {
            case 0:
                MccService service = this.service;
                BralatroTools.logInfo(ServiceControlReceiver.class.getName(), "onReceive: " + intent.getAction());
                service.shutdown();
                return;

            default:
                this.service.reinit();
                return;
        }
    }
}
