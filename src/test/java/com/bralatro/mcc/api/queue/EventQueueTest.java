package com.bralatro.mcc.api.queue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bralatro.mcc.avroevent.AvroEvent;

import org.apache.avro.io.DecoderFactory;
import org.apache.avro.specific.SpecificDatumReader;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class EventQueueTest {

    @Test
    public void queuedEventsGoOutAsLengthPrefixedAvroRecordsAndLeaveOnceSent() throws Exception {
        EventQueue queue = new EventQueue();
        for (String uid : new String[]{"a1", "b2"}) {
            AvroEvent event = new AvroEvent();
            event.uid = uid;
            event.utcTimestamp = 1000L;
            queue.events.put(uid, event);
        }
        queue.events.put("json", "{\"utc_timestamp\":1}");

        DataInputStream in = new DataInputStream(new ByteArrayInputStream(queue.toAvroEventsStream(10)));
        assertEquals(1016, in.readInt());
        SpecificDatumReader<AvroEvent> reader = new SpecificDatumReader<>(AvroEvent.getClassSchema());
        Set<String> uids = new HashSet<>();
        for (int i = 0; i < 2; i++) {
            byte[] record = new byte[in.readInt()];
            in.readFully(record);
            AvroEvent event = reader.read(null, DecoderFactory.get().binaryDecoder(record, null));
            assertEquals(Long.valueOf(1000L), event.utcTimestamp);
            uids.add(event.uid);
        }
        assertEquals(0, in.available());
        assertEquals(new HashSet<>(Arrays.asList("a1", "b2")), uids);

        // The JSON entry can never be sent in this format and is dropped; the sent ones leave.
        assertEquals(2, queue.size());
        queue.clearLastSentItemsFromQueue();
        assertTrue(queue.isEmpty());
    }
}
