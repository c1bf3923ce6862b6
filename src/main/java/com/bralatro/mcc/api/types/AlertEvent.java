package com.bralatro.mcc.api.types;

import android.location.Location;

import com.bralatro.mcc.api.MccServiceSettings;
import com.bralatro.timesyncapi.BralatroTime;

import java.io.Serializable;

/**
 * One alert (no data, no service, emergency only, roaming, or a call): the snapshot taken when it
 * started and, once it has ended, the snapshot taken then. The type is an index into
 * DataCollection.EVENT_SUBTYPES; the start collection is an "alert_start" event of that subtype
 * and the end collection an "alert_end" event of the end subtype.
 */
public class AlertEvent implements Serializable {

    private final int type;
    private int endType;
    private final DataCollection startDataCollection;
    private DataCollection endDataCollection = null;

    public AlertEvent(int type, DataCollection startDataCollection) {
        this.type = type;
        this.endType = type;
        this.startDataCollection = startDataCollection;
        startDataCollection.setEventType(1, type);
    }

    /**
     * A copy sharing the two collections, so a queued alert can be handed on while the original
     * is cleared.
     */
    public AlertEvent(AlertEvent other) {
        this.type = other.type;
        this.endType = other.endType;
        this.startDataCollection = other.startDataCollection;
        this.endDataCollection = other.endDataCollection;
    }

    public int getType() {
        return type;
    }

    public String getTypeString() {
        return DataCollection.EVENT_SUBTYPES[type];
    }

    public int getEndType() {
        return endType;
    }

    public DataCollection getStartDataCollection() {
        return startDataCollection;
    }

    public DataCollection getEndDataCollection() {
        return endDataCollection;
    }

    public boolean hasFinished() {
        return endDataCollection != null;
    }

    public long getStartTime() {
        return startDataCollection.getTimestamp();
    }

    /**
     * -1 while the alert is running.
     */
    public long getEndTime() {
        return hasFinished() ? endDataCollection.getTimestamp() : -1L;
    }

    public long getRunningDuration() {
        return BralatroTime.currentTimeMillis() - getStartTime();
    }

    /**
     * From start to end once ended, else the running duration.
     */
    public long getDuration() {
        return hasFinished() ? getEndTime() - getStartTime() : getRunningDuration();
    }

    public boolean endEvent(DataCollection end) {
        return endEvent(end, false);
    }

    /**
     * Ends the alert with the snapshot end, linked to the start event and carrying the duration.
     * An alert that has already ended is ended again only when replace is true.
     */
    public boolean endEvent(DataCollection end, boolean replace) {
        if (end == null || (hasFinished() && !replace)) {
            return false;
        }
        end.setEventType(2, endType);
        end.setAssociatedUid(startDataCollection.getUid());
        long duration = end.getTimestamp() - getStartTime();
        end.putLong(type == 12 ? "json_call_duration" : "json_auto_duration", duration, false);
        endDataCollection = end;
        return true;
    }

    /**
     * Reclassifies how the alert ended (dropped call, problem call, call setup failure...).
     */
    public void setEndAlertSubtype(int endType) {
        this.endType = endType;
        if (endDataCollection != null) {
            long time = endDataCollection.getTimestamp();
            endDataCollection.setEventType(2, endType);
            endDataCollection.putLong("time_stamp", time, false);
        }
    }

    /**
     * True when the start or the end snapshot holds a location fix within
     * ALERT_LOCATION_ACCURACY_THRESHOLD metres, taken no more than ALERT_DURATION_THRESHOLD before
     * that snapshot.
     */
    public boolean isValidToEnqueue() {
        return hasRecentLocation(startDataCollection) || hasRecentLocation(endDataCollection);
    }

    private static boolean hasRecentLocation(DataCollection dataCollection) {
        if (dataCollection == null) return false;
        Location location = dataCollection.getBestLocation();
        return location != null
                && location.getAccuracy() <= MccServiceSettings.ALERT_LOCATION_ACCURACY_THRESHOLD
                && dataCollection.getTimestamp() - location.getTime() <= MccServiceSettings.ALERT_DURATION_THRESHOLD;
    }
}
