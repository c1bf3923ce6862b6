/*
 * A Runnable that takes a data snapshot and, only when the snapshot reports Wi-Fi as connected,
 * tags it as an event, adds it to the shared EventQueue and saves the queue at once.
 */
package com.bralatro.mcc.api;

import android.content.Context;

import com.bralatro.mcc.api.queue.EventQueue;
import com.bralatro.datacollectorlib.BralatroTools;
import com.bralatro.mcc.api.types.DataCollection;
import com.bralatro.mcc.api.types.DataSnapshotProvider;

public final class WifiConnectionTask implements Runnable {
    public final DataCollectorSystemListener listener;
    public final Context context;

    @Override
    public final void run() {
        DataCollectorSystemListener listener = this.listener;
        Context context = this.context;
        try {
            DataCollectorSystemListener dataCollectorSystemListener = listener;
            DataCollection dataCollection = DataSnapshotProvider.Companion.getInstance(context).getSnapshot();
            // If getString returns null, this call throws, and the catch below drops the event
            // silently, as it does for any other failure in this block.
            if (dataCollection.getString("json_wifi_state").equals("connected")) {
                dataCollection.setEventType(5, 17);

                // The queue singleton is fetched with the listener's context, while add gets this
                // task's context, which add uses for its roaming and SIM checks.
                EventQueue instance = EventQueue.getInstance(dataCollectorSystemListener.context);
                instance.add(context, dataCollection);
                // The save runs even when add returns false (roaming, a full queue or collection
                // turned off), so the stored queue is rewritten either way.
                instance.saveQueue(dataCollectorSystemListener.context);
                BralatroTools.log(WifiConnectionTask.class.getName(), "New Wi-Fi connection event added");
            }
        } catch (Exception ignored) { }
    }

    public WifiConnectionTask(DataCollectorSystemListener listener, Context context) {
        this.listener = listener;
        this.context = context;
    }
}
