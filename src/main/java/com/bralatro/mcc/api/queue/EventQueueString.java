package com.bralatro.mcc.api.queue;

import java.util.ArrayList;

/**
 * A batch of queued JSON events as one upload body, with the uids it holds so they can be removed
 * from the queue once sent.
 */
public class EventQueueString {

    private final String contentType;
    private final ArrayList<String> uids = new ArrayList<>();
    private String string = "";

    public EventQueueString(String contentType) {
        this.contentType = contentType;
    }

    public void addUid(String uid) {
        uids.add(uid);
    }

    public ArrayList<String> getUids() {
        return uids;
    }

    public void setString(String string) {
        this.string = string;
    }

    public String getString() {
        return string;
    }

    public String getContentType() {
        return contentType;
    }
}
