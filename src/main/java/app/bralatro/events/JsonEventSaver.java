/*
 * Saves one DataCollection as a JSON file on its own thread, following the same steps as the Avro
 * saver but reading its category, subtype and timestamp from keyed values in the collection. run
 * stores the queue size in shared preferences, picks the directory from json_event_type and trims
 * it to FILE_LIMIT. It then writes collection.toJsonString(true) under a name built from the
 * subtype and time_stamp. Exceptions from any step are logged and end the run.
 */
package app.bralatro.events;

import android.content.Context;
import android.content.SharedPreferences;

import com.bralatro.mcc.api.R;
import com.bralatro.mcc.api.queue.EventQueue;
import com.bralatro.datacollectorlib.BralatroTools;
import com.bralatro.mcc.api.tools.SdCardTools;
import com.bralatro.mcc.api.types.DataCollection;

public final class JsonEventSaver extends Thread {
    private static final int FILE_LIMIT = 500;
    public final EventQueue queue;
    public final Context context;
    public final DataCollection collection;

    public JsonEventSaver(EventQueue queue, Context context, DataCollection collection) {
        super();
        this.queue = queue;
        this.context = context;
        this.collection = collection;
    }

    @Override
    public void run() {
        Context context = this.context;
        DataCollection collection = this.collection;

        try {
            long queueSize = queue.events.size();
            String key = context.getString(R.string.SHARED_PREF_KEY_CURRENT_QUEUE_SIZE);
            SharedPreferences.Editor editor = context.getSharedPreferences("com.bralatro.mcc.sdk.SHARED_PREFERENCES_TIMESTAMPS", 0).edit();
            editor.putLong(key, queueSize);
            editor.apply();

            String eventCategoryName = collection.getString("json_event_type");

            // A null category routes the file into aptus/events/unknown, which then gets no
            // subtype prefix because none of the four names below match it.
            if (eventCategoryName == null) {
                eventCategoryName = "unknown";
            }

            String jsonSubType = "";
            if (eventCategoryName.equals("auto")) {
                jsonSubType = collection.getString("json_auto_event_type");
            } else if (eventCategoryName.equals("call")) {
                jsonSubType = collection.getString("json_call_type");
            } else if (eventCategoryName.equals("marked")) {
                jsonSubType = collection.getString("json_marked_event_type");
            } else if (eventCategoryName.equals("network_change")) {
                jsonSubType = collection.getString("json_network_change_type");
            }

            String dir = "aptus/events/" + eventCategoryName;
            int fileCount = SdCardTools.filesInDirectory(dir);
            if (fileCount > FILE_LIMIT) {
                int numberFilesToDelete = fileCount - FILE_LIMIT;
                for (int i = 0; i < numberFilesToDelete; i++) {
                    SdCardTools.registerFile(this.context, SdCardTools.deleteOldestFileInDirectory(dir));
                }
            }
            String name;
            if (jsonSubType.length() == 0) {
                // time_stamp is joined by string concatenation: for a time_stamp of 12345 and
                // subtype x the name is x_12345.json, or 12345.json when there is no subtype.
                name = collection.get("time_stamp") + ".json";
            } else {
                name = jsonSubType + '_' + collection.get("time_stamp") + ".json";
            }
            SdCardTools.registerFile(this.context, SdCardTools.savesBytesToFile(dir, name, collection.toJsonString(true).getBytes()));
        } catch (Exception e) {
            BralatroTools.logException(JsonEventSaver.class.getName(), e);
        }
    }
}
