package com.bralatro.mcc.api.queue;

import app.device.SimInfo;

import app.bralatro.events.AvroEventSaver;

import android.content.Context;

import com.bralatro.mcc.api.MccServiceSettings;
import com.bralatro.mcc.api.tools.FileTools;
import com.bralatro.datacollectorlib.BralatroLogger;
import com.bralatro.datacollectorlib.BralatroTools;
import com.bralatro.mcc.api.types.AlertEvent;
import com.bralatro.mcc.api.types.DataCollection;
import com.bralatro.mcc.avroevent.AvroEvent;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;

import org.apache.avro.io.BinaryEncoder;
import org.apache.avro.io.EncoderFactory;
import org.apache.avro.specific.SpecificDatumWriter;
import org.json.JSONObject;

import app.bralatro.events.JsonEventSaver;

/**
 * Singleton queue keyed by uid. Each value is an AvroEvent or a JSON string, depending on
 * bigDataEnabled when it was added, and each serializer drops entries of the other type.
 */
public class EventQueue {

	// reference to singleton instance
	public static EventQueue instance;
	
	// the queue is a hashtable which can store events based on their unique identifier
	public Hashtable events = new Hashtable();

    /**
     * Uids written by the latest toAvroEventsStream call, kept until clearLastSentItemsFromQueue
     * removes them from the queue.
     */
    public final ArrayList sentUids = new ArrayList();
	
	// set maximum size
	private static final int MAX_QUEUE_SIZE = 3600;
	
	// tracks whether collection is big data to know when to store data as an Avro event or a JSON String
	public static boolean bigDataEnabled = true;
	
	/**
	 * Adding a uid that is already queued replaces the earlier entry. Events are refused while
	 * roaming, when the roaming check throws, when the queue is full, or when collection is
	 * disabled.
	 */
	public synchronized boolean add(Context context, AlertEvent event) {
		try {
			if (MccServiceSettings.isUserRoaming(context)) {
				// don't add, user roaming
				BralatroTools.log(this.getClass().getName(), "Device is roaming internationally. Not adding event");
				return false;
			}
		} catch (Exception e) {
			// issue with roaming check, don't add unknown roaming status
			e.printStackTrace();
			return false;
		}

		// The limit is checked once before adding, and an alert can add two entries, so the queue
		// can end one above it.
		if (events.size() < MAX_QUEUE_SIZE) {

            if (!SimInfo.getInstance(context).getCollectionEnabled()) {
                BralatroLogger.getInstance().log(EventQueue.class.getName(), "Collection is not allowed in the current SIM/settings configuration. Not adding a new alert event to the queue.");
                return false;
            }

            BralatroLogger.getInstance().log(EventQueue.class.getName(), "Adding a new alert event to the queue.");

            DataCollection startDataCollection = event.getStartDataCollection();
            DataCollection endDataCollection = event.getEndDataCollection();

			// add the end data collection only to the queue based on the configuration
			String uid;
			// For a call setup failure only the end collection is queued; any other alert queues
			// both start and end.
			if (endDataCollection.getString("json_call_type") != null && endDataCollection.getString("json_call_type").equals("call_setup_fail")) {
				uid = endDataCollection.getUid();
				if (bigDataEnabled) {
					// Avro
					AvroEvent data = endDataCollection.toAvroEvent(context);
					events.put(uid, data);
                    if (MccServiceSettings.DEBUG_MODE_ENABLED && context != null) {
                        logDataCollectionInAvro(context, data);
                    }
					BralatroTools.log(EventQueue.class.getName(), "Added alert_end AvroEvent report " + uid + " to the AvroEvent queue.");
				} else {
					// JSON
					events.put(uid, endDataCollection.toJsonString());
					BralatroTools.log(EventQueue.class.getName(), "Added alert_end JSON event report " + uid + " to the event queue.");
                    if (MccServiceSettings.DEBUG_MODE_ENABLED && context != null) {
                        logDataCollectionInJson(context, endDataCollection);
                    }
				}
                BralatroTools.log(EventQueue.class.getName(), "endDataCollection: " + endDataCollection.toJsonString(true));
			} else {

                // add the start data collection to the queue based on the configuration
                uid = startDataCollection.getUid();
                if (bigDataEnabled) {

                    AvroEvent data = startDataCollection.toAvroEvent(context);

                    events.put(uid, data);
                    BralatroTools.log(EventQueue.class.getName(), "Added alert_start AvroEvent report " + uid + " to the AvroEvent queue.");

                    if (MccServiceSettings.DEBUG_MODE_ENABLED && context != null) {
                        logDataCollectionInAvro(context, data);
                    }
                } else {
                    events.put(uid, startDataCollection.toJsonString());
                    BralatroTools.log(EventQueue.class.getName(), "Added alert_start JSON event report " + uid + " to the event queue.");

                    if (MccServiceSettings.DEBUG_MODE_ENABLED && context != null) {
                        logDataCollectionInJson(context, startDataCollection);
                    }
                }

                uid = endDataCollection.getUid();
                if (bigDataEnabled) {
                    AvroEvent data = endDataCollection.toAvroEvent(context);
                    events.put(uid, data);
                    BralatroTools.log(EventQueue.class.getName(), "Added alert_end AvroEvent report " + uid + " to the AvroEvent queue.");

                    if (MccServiceSettings.DEBUG_MODE_ENABLED && context != null) {
                        logDataCollectionInAvro(context, data);
                    }
                } else {
                    events.put(uid, endDataCollection.toJsonString());
                    BralatroTools.log(EventQueue.class.getName(), "Added alert_end JSON event report " + uid + " to the event queue.");

                    if (MccServiceSettings.DEBUG_MODE_ENABLED && context != null) {
                        logDataCollectionInJson(context, endDataCollection);
                    }
                }
                BralatroTools.log(EventQueue.class.getName(), "endDataCollection: " + endDataCollection.toJsonString(true));
			}
			return true;
		} else {
			// queue full
			BralatroTools.log(EventQueue.class.getName(), "Event queue full!");
			return false;
		}
	}

	/**
	 * Builds one binary stream: the leading int, then each Avro record as its byte length followed
	 * by its bytes.
	 */
	public synchronized byte[] toAvroEventsStream(int batchSize) {

		// Entries over batchSize are removed for good, not kept for later, and Hashtable order
		// picks which ones. A batchSize of 0 removes every event and gives an empty stream.
		if (events.size() > batchSize) {
			// remove some events
			Enumeration eventKeys = events.keys();
			int numEventsToRemove = events.size() - batchSize;
			for (int i=0;i<numEventsToRemove;i++) {
				events.remove(eventKeys.nextElement());
			}
		}

        // Cleared first, so only uids from this stream count as sent.
        sentUids.clear();

		byte[] result;
		
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        DataOutputStream writer = new DataOutputStream(baos);
        SpecificDatumWriter<AvroEvent> stream_sender = new SpecificDatumWriter<>(AvroEvent.getClassSchema());
		
		Enumeration eventKeys = events.keys();
		
		try {
			writer.writeInt(1016);

            while (eventKeys.hasMoreElements()) {

                String uid = (String) eventKeys.nextElement();

                if (events.get(uid) instanceof AvroEvent) {

                    AvroEvent avroEvent = (AvroEvent) events.get(uid);
                    ByteArrayOutputStream baos_temp = new ByteArrayOutputStream();
                    BinaryEncoder out = EncoderFactory.get().directBinaryEncoder(baos_temp, null);
                    stream_sender.write(avroEvent, out);
                    out.flush();
                    byte[] recordArray = baos_temp.toByteArray();
                    baos_temp.close();

                    writer.writeInt(recordArray.length);
                    BralatroLogger.getInstance().log(this.getClass().getSimpleName(), "recordArray length: " + recordArray.length + " uid: " + avroEvent.getUid());
                    writer.write(recordArray);

					sentUids.add(String.valueOf(avroEvent.getUid()));
                } else {
                    // String entries can never be sent in this format, so they are dropped here.
                    events.remove(uid); // this event is of a different type and will never get sent, so remove this
                    BralatroTools.log(this.getClass().getSimpleName(), "JSON event in the Avro queue, removing " + uid);
                }
            }
            writer.flush();
        } catch (IOException e) {
			e.printStackTrace();
		}

        // If writing fails, the bytes written so far are returned, and sentUids still lists the
        // records in them.
        result = baos.toByteArray();
		
		return result;
	}
	
	/**
	 * Adds a particular event to the queue
	 * @param context - Android context
	 * @param event - event as DataCollection
	 */
	public synchronized boolean add(Context context, DataCollection event) {

        // Same refusal rules as the alert overload, except that only one entry is added.
        try {
            if (MccServiceSettings.isUserRoaming(context)) {
                // don't add, user roaming
                BralatroTools.log(this.getClass().getName(), "Device is roaming internationally. Not adding to queue");
                return false;
            }
        } catch (Exception e) {
            // issue with roaming check, don't add unknown roaming status
            e.printStackTrace();
            return false;
        }

        BralatroLogger.getInstance().log(EventQueue.class.getName(), "Avro events size pre-Adding: " + String.valueOf(events.size()));
        if (events.size() < MAX_QUEUE_SIZE) {

            // add to the queue based on the configuration

            if (!SimInfo.getInstance(context).getCollectionEnabled()) {
                BralatroLogger.getInstance().log(EventQueue.class.getName(), "Collection is not allowed in the current SIM/settings configuration. Not adding a new event to the queue.");
                return false;
            }

            BralatroLogger.getInstance().log(EventQueue.class.getName(), "Adding a new event to the queue.");
            String uid = event.getUid();
            if (bigDataEnabled) {
                // put an instance of AvroEvent in the map
                AvroEvent data = event.toAvroEvent(context);
                events.put(uid, data);
                BralatroTools.log(EventQueue.class.getName(), "Added avro event report " + uid + " to the event queue.");

                if (MccServiceSettings.DEBUG_MODE_ENABLED && context != null) {
                    logDataCollectionInAvro(context, data);
                }
            } else {
                // put the JSON string in the map
                events.put(uid, event.toJsonString());
                BralatroTools.log(EventQueue.class.getName(), "Added event report " + uid + " to the event queue.");

                if (MccServiceSettings.DEBUG_MODE_ENABLED && context != null) {
                    logDataCollectionInJson(context, event);
                }

            }
            return true;
        } else {
            // queue full
            BralatroTools.log(EventQueue.class.getName(), "Event queue full!");
            return false;
        }
	}
	
	/**
	 * Singleton class so use this to access the single instance of this object. This loads a stored copy of the event queue
	 * so that early events can be added right away
	 * @param context - Android context
	 */
	public static synchronized EventQueue getInstance(Context context) {
		// Refreshed on every call, so the entry format can change while the process runs, and
		// entries of the older format are then dropped when sent.
		bigDataEnabled = MccServiceSettings.isBigData();
		if (instance == null) {
			// Conversion runs before loading because it writes the file that loadJsonEvents reads.
			instance = new EventQueue();
			// convert any legacy stored events to JSON format
			instance.convertLegacyEvents(context);
			// load the events in JSON format to the singleton map
			instance.loadJsonEvents(context);
				
		}
		return instance;
	}

	/**
	 * Converts a serialized queue (of DataCollection objects from older versions of the library) to a JSON
	 * string queue (new library versions)
	 * @param context - Android context
	 */
	@SuppressWarnings("unchecked")
	public final synchronized void convertLegacyEvents(Context context) {
		// The stored legacy data is only read once: its file is deleted even when conversion
		// fails.
		try {
			Hashtable<String, DataCollection> legacyEvents;
			Hashtable<String, String> jsonEvents = new Hashtable<String, String>();
			
			try {
				if (FileTools.privateFileExists(context, "event_queue.ser")) {
					BralatroTools.log(this.getClass().getName(), "Converting legacy events to JSON ...");

					Object object = FileTools.loadObjectFromPrivateFile(context, "event_queue.ser");
                    // The cast is unchecked, so a Hashtable holding other types only fails inside
                    // the loop below, where the inner catch drops the whole conversion.
                    legacyEvents = (object == null)  ? new Hashtable<String, DataCollection>() : (Hashtable<String, DataCollection>)object;
					
				} else {
					// no need to continue if there wasn't any legacy events
					return;
				}
			} catch (ClassCastException e) {
				// stored data that doesn't match the expected type
				// cannot be converted
				legacyEvents = new Hashtable<>();
			} catch (Exception e) {
				BralatroTools.logException(this.getClass().getName(), e);
				legacyEvents = new Hashtable<>();
			}
			
			// delete the file immediately so that there won't be problems with multiple loading of this data
			FileTools.deletePrivateFile(context, "event_queue.ser");
			
			if (legacyEvents.size() > 0) {

                try {
                    for (String uid: legacyEvents.keySet()) {
                        DataCollection event = legacyEvents.get(uid);
                        jsonEvents.put(uid, event.toJsonString());
                    }
                    FileTools.saveObjectToPrivateFile(context, "json_event_queue.ser", jsonEvents, true);
                    BralatroTools.log(this.getClass().getName(), "Converted " + jsonEvents.size() + " legacy events to JSON");
                } catch (Exception e) {
                    BralatroTools.logException(this.getClass().getName(), e);
                }
			}
		} catch (Exception e) {
		}

	}
	
	/**
	 * Replaces the whole in-memory queue. A missing, unreadable or wrongly typed file gives an
	 * empty queue.
	 */
	@SuppressWarnings("unchecked")
	public final synchronized void loadJsonEvents(Context context) {
		try {
			if (FileTools.privateFileExists(context, "json_event_queue.ser")) {
                Object object = FileTools.loadObjectFromPrivateFile(context, "json_event_queue.ser");
                events = (object == null)  ? new Hashtable<>() : (Hashtable<String, String>)object;
			} else {
				events = new Hashtable<>();
			}
		} catch (ClassCastException e) {
			// stored data that doesn't match the expected type
			// cannot be loaded
			events = new Hashtable<>();
		} catch (Exception e) {
			BralatroTools.logException(EventQueue.class.getName(), e);
			events = new Hashtable<>();
		}		
	}


	
	/**
	 * Removes items with the list of identifier's as specified
	 * @param identifiers - uids of the events to remove
	 */
	public synchronized void removeUids(ArrayList<String> identifiers) {
		for (String uid: identifiers) {
			events.remove(uid);
		}
	}

    public synchronized void clearLastSentItemsFromQueue() {
        removeUids(sentUids);
        sentUids.clear();
    }
	
	public synchronized void saveQueue(Context context) {
		// An empty queue deletes the file, so the next load starts empty too.
		if (isEmpty()) {
			FileTools.deletePrivateFile(context, "json_event_queue.ser");
		} else {
			try {
				FileTools.saveObjectToPrivateFile(context, "json_event_queue.ser", events, true);
			} catch (Exception e) {
				BralatroTools.logException(EventQueue.class.getName(), e);
			}
		}
	}
	
	/**
	 * Converts the event queue into a JSON event queue string, to post up batches
	 * @param batchSize - the maximum number of records to add to the event string. Set to zero for no maximum limit
	 * @return the events as a JSON array string, ordered by timestamp, with their uids
	 */
	public synchronized EventQueueString toJsonEventQueueString(int batchSize) {

		// Sorts uids by utc_timestamp, oldest first. For example, timestamps 30, 10, 20 give the
		// order 10, 20, 30.
		ArrayList<String> orderedUids = new ArrayList<String>();
		ArrayList<Long> orderedUtcTimestamps = new ArrayList<Long>();
		
		// load all the UIDs into an timestamp ordered array
		Enumeration eventKeys = events.keys();
		while(eventKeys.hasMoreElements()) {
			String uid = (String)eventKeys.nextElement();

			// Reports that do not parse or have no utc_timestamp are left out of the output but
			// stay in the queue.
			if (events.get(uid) instanceof String) {
				String report = (String) events.get(uid);
				
				try {
					JSONObject jsonObject = new JSONObject(report);
					long utcTimestamp = jsonObject.getLong("utc_timestamp");
				
					// order into list
					boolean added = false;
					for (int i=0;i<orderedUtcTimestamps.size() && !added;i++) {
						// A strict comparison keeps equal timestamps in the order they were met.
						if (orderedUtcTimestamps.get(i) > utcTimestamp) {
							orderedUtcTimestamps.add(i, utcTimestamp);
							orderedUids.add(i, uid);
							added = true;
						}
					}
					
					// add to end of list if not added
					if (!added) {
						orderedUtcTimestamps.add(utcTimestamp);
						orderedUids.add(uid);
					}
				} catch (Exception e) {
					// ignore
				}
			} else {
				// AvroEvent entries can never be sent as JSON, so they are dropped here.
				events.remove(uid); // this event is of a different type and will never get sent, so remove this
				BralatroTools.log("EventQueue", "Avro event in the JSON queue, removing " + uid);
			}

		}
		
		EventQueueString eqs = new EventQueueString("text/plain");
		StringBuilder strBuilder = new StringBuilder();
		strBuilder.append('[');
		
		int eventCount = 0;
		// A batchSize of 0 means no limit. Only reports actually appended count towards the limit.
		// An empty queue gives "[]".
		for (int i=0;i<orderedUids.size();i++) {
			String uid = orderedUids.get(i);
			
			String report = (String)events.get(uid);

			if (report != null) {
				eqs.addUid(uid);
				// add comma delimiter
				if (eventCount > 0) {
					strBuilder.append(',');
				}
				strBuilder.append(report);
				eventCount++;
			}
			
			// check limit
			if (batchSize > 0 && eventCount >= batchSize) break;
		}
		
		strBuilder.append(']');
		
		eqs.setString(strBuilder.toString());
		
        return eqs;
	}

    /**
     * Saving runs in a started saver thread, and this method does not hold the queue lock.
     */
    public void logDataCollectionInAvro(Context context, AvroEvent dataCollection) {
        AvroEventSaver avroEventSaver = new AvroEventSaver(this, context, dataCollection);
        avroEventSaver.start();
    }

    public void logDataCollectionInJson(Context context, DataCollection dataCollection) {
        JsonEventSaver jsonEventSaver = new JsonEventSaver(this, context, dataCollection);
        jsonEventSaver.start();
    }

    public synchronized int size() {
        return events.size();
    }

    public synchronized boolean isEmpty() {
        return events.isEmpty();
    }

}
