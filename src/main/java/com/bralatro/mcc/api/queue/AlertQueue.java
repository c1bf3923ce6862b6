/*
 * Keeps one process-wide map of alert events, keyed by the uid of each event's start-of-collection
 * record, and persists it as a serialized object in a private file. getInstance creates the single
 * instance and loads the file once. add stores a copy of an event only when collection is allowed
 * and the map holds fewer than 2000 entries. add never writes to disk, so callers must call
 * saveQueue to persist; saveQueue writes the map back, or deletes the file when the map is empty.
 */
package com.bralatro.mcc.api.queue;

import android.content.Context;

import com.bralatro.datacollectorlib.telephony.BralatroTelephonyManager;
import com.bralatro.mcc.api.tools.FileTools;
import com.bralatro.datacollectorlib.BralatroLogger;
import com.bralatro.datacollectorlib.BralatroTools;
import com.bralatro.mcc.api.types.AlertEvent;

import java.util.Hashtable;

public class AlertQueue
{

	/**
	 * Created lazily by getInstance, which holds the class lock while creating it.
	 */
	private static AlertQueue instance = null;
	private static String eventQueueFilename = "alert_queue.ser";

	/**
	 * Keyed by uid, so a second event with the same uid replaces the first; loadQueue replaces the
	 * whole map.
	 */
	private Hashtable<String, AlertEvent> alerts = null;

	protected AlertQueue()
	{
		alerts = new Hashtable<String, AlertEvent>();
	}

	public static String getEventQueueFilename()
	{
		return eventQueueFilename;
	}

	/**
	 * Returns the global AlertQueue instance, creating and loading it if necessary.
	 * @param context
	 * @return AlertQueue
	 */
	public static final synchronized AlertQueue getInstance(Context context)
	{
		if (instance == null)
		{
			instance = new AlertQueue();
			// Loading happens only on first creation; later calls with another context reuse the
			// map already loaded.
			instance.loadQueue(context);
		}
		return instance;
	}

	public boolean add(Context context, AlertEvent event){

		synchronized (this) {

            BralatroTelephonyManager mctm = BralatroTelephonyManager.getInstance(context);
            if(mctm.isCollectionAllowed()){
                BralatroLogger.getInstance().log(AlertQueue.class.getName(), "Adding a new alert event to the queue.");
                // Checked before put, so at 2000 entries even an event whose uid is already
                // present is rejected rather than replacing the old entry.
                if (alerts.size() < 2000)
                {
                    String eventName = null;
                    try
                    {
                        // Any exception here, such as a null event or start record, is logged and
                        // makes add return false.
                        eventName = event.getStartDataCollection().getUid();
                        // Store a copy of the event in the queue.
                        alerts.put(eventName, new AlertEvent(event));
                        BralatroTools.log(this.getClass().getName(), "Added alert event "+eventName+" to the alert queue.");
                    }
                    catch (Exception e)
                    {
                        BralatroTools.logException(AlertQueue.class.getName(), e);
                        return false;
                    }
                    return true;
                }
                else
                {
                    // Queue is full - return false.
                    BralatroTools.log(AlertQueue.class.getName(), "Alert queue full!");
                }
            }
            else{
                BralatroLogger.getInstance().log(AlertQueue.class.getName(), "Collection is not allowed in the current SIM/settings configuration. Not adding a new alert event to the queue.");
            }

            return false;
		}
	}

	/**
	 * Returns true if the event queue is empty.
	 * @return
	 */
	public synchronized boolean isEmpty()
	{
		return alerts.isEmpty();
	}

	/**
	 * Retrieves the alert queue from private file
	 * @param context
	 */
	@SuppressWarnings("unchecked")
	public synchronized void loadQueue(Context context)
	{
		try
		{
			Object obj = null;
			if (FileTools.privateFileExists(context, getEventQueueFilename()))
			{
				obj = FileTools.loadObjectFromPrivateFile(context, getEventQueueFilename());
				// A null result from the load counts as an empty queue.
				if (obj == null) obj = new Hashtable<String, AlertEvent>();
			}
			else obj = new Hashtable<String, AlertEvent>();
			// A stored object that is not a Hashtable throws ClassCastException here, which the
			// first catch turns into an empty queue.
			alerts = (Hashtable<String, AlertEvent>) obj;
		}
		catch (ClassCastException cce)
		{
			// Unusable contents are dropped without logging; the file itself stays until the next
			// saveQueue.
			alerts = new Hashtable<String, AlertEvent>();
		}
		catch (Exception e)
		{
			BralatroTools.logException(AlertQueue.class.getName(), e);
			alerts = new Hashtable<String, AlertEvent>();
		}
	}

	public synchronized void saveQueue(Context context)
	{
		// Removing the file for an empty queue means a later loadQueue sees no file and starts
		// empty.
		if (isEmpty())
		{
			FileTools.deletePrivateFile(context, getEventQueueFilename());
		}
		else
		{
			try
			{
				FileTools.saveObjectToPrivateFile(context, getEventQueueFilename(), alerts, true);
			}
			catch (Exception e)
			{
				// The failure is only logged; the in-memory map is kept unchanged.
				BralatroTools.logException(AlertQueue.class.getName(), e);
			}
		}
	}

}
