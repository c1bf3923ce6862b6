package com.bralatro.mcc.api;

import targets.IndexTarget;

import holders.CallbackHolder;
import initialization.InitCallback;
import state.StateTarget;
import tasks.DispatchTask;
import callbacks.TypefaceCallback;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.impl.foreground.SystemForegroundService;

import com.google.android.gms.internal.mlkit_vision_barcode.D3_2;
import com.google.android.material.datepicker.MaterialCalendar;
import com.bralatro.mcc.api.tools.BralatroTools;

import app.util.DeviceHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * One Runnable type dispatches on kind. The payload's runtime type must match the cast for that
 * kind, otherwise run() throws ClassCastException uncaught.
 */
public final class DispatchRunnable implements Runnable {

    // Selects the action performed by run()
    public final int kind;
    public final Object payload;
    public final int value;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                onCallStateChanged((DataCollector) this.payload, this.value);
                return;
            case 1:
                ((RecyclerView) this.payload).i0(this.value);
                return;
            case 2:
                TypefaceCallback b = (TypefaceCallback) ((CallbackHolder) this.payload).callback;
                if (b != null) {
                    b.notifyResult(this.value);
                    return;
                }
                return;
            case 3:
                ((SystemForegroundService) this.payload).L.cancel(this.value);
                return;
            case 4:
                ((IndexTarget) this.payload).applyIndex(this.value);
                return;
            case 5:
                ((MaterialCalendar) this.payload).X.i0(this.value);
                return;
            case 6:
                ArrayList<InitCallback> initCallbacks = (ArrayList) this.payload;
                int size = initCallbacks.size();
                int i = 0;
                // A value of 1 calls onInitialized on every callback. Any other value calls
                // onFailed on every callback.
                if (this.value != 1) {
                    while (i < size) {
                        initCallbacks.get(i).onFailed();
                        i++;
                    }
                    return;
                }
                while (i < size) {
                    initCallbacks.get(i).onInitialized();
                    i++;
                }
                return;
            case 7:
                ((StateTarget) this.payload).applyState(this.value);
                return;
            default:
                // Any unlisted kind opens a camera, using the default camera when value is -1 and
                // that camera id otherwise. If opening fails, null is still posted to the main
                // thread.
                int mCameraId = this.value;
                Camera camera2 = null;
                try {
                    if (mCameraId == -1) {
                        camera2 = Camera.open();
                    } else {
                        camera2 = Camera.open(mCameraId);
                    }
                } catch (Exception err) {
                }
                new Handler(Looper.getMainLooper()).post(new DispatchTask(20, this, camera2, false));
                return;
        }
    }

    /**
     * Transitions: 0 to 2 starts the call timer and marks the call outgoing. 1 to 2 starts the
     * timer. 2 to 0 records the end time once. 0 to 1 resets both times and marks the call
     * incoming. lastCallState is not updated here.
     */
    private static void onCallStateChanged(DataCollector dataCollector, int newState) {
        long now = DeviceHelper.getCorrectedTimeMillis();
        if (newState == 2 && dataCollector.lastCallState == 0) {
            dataCollector.lastCallStateTime = now;
            dataCollector.lastSnapshotTime = 0L;
            CallCollector callCollector = dataCollector.callCollector;
            if (callCollector != null) {
                callCollector.setIsCurrentCallOutgoing(true);
            }
        } else if (newState == 2 && dataCollector.lastCallState == 1) {
            dataCollector.lastCallStateTime = now;
            dataCollector.lastSnapshotTime = 0L;
        } else if (newState == 0 && dataCollector.lastCallState == 2) {
            // The end time is set only if it is unset and a start time was recorded.
            if (dataCollector.lastSnapshotTime == 0 && dataCollector.lastCallStateTime > 0) {
                dataCollector.lastSnapshotTime = now;
            }
        } else if (newState == 1 && dataCollector.lastCallState == 0) {
            dataCollector.lastSnapshotTime = 0L;
            dataCollector.lastCallStateTime = 0L;
            CallCollector callCollector2 = dataCollector.callCollector;
            if (callCollector2 != null) {
                callCollector2.setIsCurrentCallOutgoing(false);
            }
        }
        BralatroTools.log(DispatchRunnable.class.getName(), "onCallStateChanged: " + DataCollectorStrings.getCallStateString(newState));
        CallCollector callCollector3 = dataCollector.callCollector;
        if (callCollector3 != null) {
            callCollector3.callStateChanged(newState);
        }
    }

    public DispatchRunnable(List list, int i, Throwable th) {
        this.kind = 6;
        D3_2.e(list, "initCallbacks cannot be null");
        // The list is copied, so later changes to the caller's list do not affect the callbacks
        // run.
        this.payload = new ArrayList(list);
        this.value = i;
    }

    public DispatchRunnable(RecyclerView recyclerView, int i) {
        this.kind = 1;
        this.value = i;
        this.payload = recyclerView;
    }

    /**
     * Note the order: value comes first, then kind.
     */
    public DispatchRunnable(int i, int i2, Object obj) {
        this.kind = i2;
        this.payload = obj;
        this.value = i;
    }
}
