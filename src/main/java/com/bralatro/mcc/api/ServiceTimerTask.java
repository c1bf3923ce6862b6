/*
 * A TimerTask that does no work on the timer thread: each run posts a DispatchRunnable2, built
 * with 0 and this task, to the service's main looper.
 */
package com.bralatro.mcc.api;

import android.os.Handler;

import java.util.TimerTask;

public final class ServiceTimerTask extends TimerTask {
    public final MccService service;
    public final int kind;

    public ServiceTimerTask(MccService service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public final void run() {
        new Handler(this.service.getMainLooper()).post(new DispatchRunnable2(0, this));

    }
}
