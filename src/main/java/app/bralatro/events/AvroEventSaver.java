/*
 * Writes one AvroEvent to storage on its own thread. run first records the event queue's current
 * size in shared preferences. It then derives a category directory and an optional subtype prefix
 * from the event, trims that directory when it holds more than FILE_LIMIT files, and saves the
 * event as indented JSON under a timestamped name. The result of each delete and of the save is
 * passed to SdCardTools.registerFile, and any exception is logged and ends the run.
 */
package app.bralatro.events;

import android.content.Context;
import android.content.SharedPreferences;

import com.bralatro.mcc.api.R;
import com.bralatro.mcc.api.queue.EventQueue;
import com.bralatro.datacollectorlib.BralatroTools;
import com.bralatro.mcc.api.tools.SdCardTools;
import com.bralatro.mcc.avroevent.AvroEvent;

import org.json.JSONObject;

public final class AvroEventSaver extends Thread {
    private static final int FILE_LIMIT = 500;

    public final EventQueue queue;
    public final Context context;
    public final AvroEvent event;

    public AvroEventSaver(EventQueue queue, Context context, AvroEvent event) {
        this.queue = queue;
        this.context = context;
        this.event = event;
    }

    @Override
    public void run() {
        Context context = this.context;
        AvroEvent event = this.event;

        try {
            long queueSize = queue.events.size();
            String key = context.getString(R.string.SHARED_PREF_KEY_CURRENT_QUEUE_SIZE);
            // Mode 0 is Context.MODE_PRIVATE; apply updates the preferences in memory at once and
            // writes to disk asynchronously, so this thread does not wait on it.
            SharedPreferences.Editor editor = context.getSharedPreferences("com.bralatro.mcc.sdk.SHARED_PREFERENCES_TIMESTAMPS", 0).edit();
            editor.putLong(key, queueSize);
            editor.apply();

            String eventCategoryName = event.getEventType().toString().toLowerCase();

            if (eventCategoryName == null || eventCategoryName.isEmpty()) {
                eventCategoryName = "unknown";
            }

            String jsonSubType = "";
            // Only these four lowercased type strings get a subtype; any other category leaves
            // jsonSubType empty and the file name unprefixed.
            if (eventCategoryName.equals("auto")) {
                jsonSubType = event.getEventAuto().getType().toString().toLowerCase();
            } else if (eventCategoryName.equals("call")) {
                jsonSubType = event.getEventCall().getType().toString().toLowerCase();
            } else if (eventCategoryName.equals("marked")) {
                jsonSubType = event.getEventMarked().getType().toString().toLowerCase();
            } else if (eventCategoryName.equals("networkchange")) {
                jsonSubType = event.getEventNetworkChange().getType().toString().toLowerCase();
            }

            String dir = "aptus/events/" + eventCategoryName;
            int fileCount = SdCardTools.filesInDirectory(dir);
            // Trimming happens only above the limit and before the save: with 503 files counted,
            // the loop calls deleteOldestFileInDirectory three times, and the new file is written
            // after that.
            if (fileCount > FILE_LIMIT) {
                int numberFilesToDelete = fileCount - FILE_LIMIT;
                for (int i = 0; i < numberFilesToDelete; i++) {
                    SdCardTools.registerFile(this.context, SdCardTools.deleteOldestFileInDirectory(dir));
                }
            }
            String name;
            if (jsonSubType.length() == 0) {
                name = event.getUtcTimestamp() + ".avro";
            } else {
                name = jsonSubType + '_' + event.getUtcTimestamp() + ".avro";
            }
            // The event's toString output is parsed as JSON and re-serialized with an indent of 4,
            // so text that is not a JSON object throws here and nothing is saved.
            SdCardTools.registerFile(this.context, SdCardTools.savesBytesToFile(dir, name, new JSONObject(event.toString()).toString(4).getBytes()));
        } catch (Exception e) {
            BralatroTools.logException(AvroEventSaver.class.getName(), e);
        }
    }
}
