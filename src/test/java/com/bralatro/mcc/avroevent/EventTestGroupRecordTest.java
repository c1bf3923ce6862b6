package com.bralatro.mcc.avroevent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.nio.ByteBuffer;
import java.util.Arrays;

import org.junit.Test;

public class EventTestGroupRecordTest {

    @Test
    public void recordRoundTripsThroughItsByteBufferCodec() throws Exception {
        EventTestGroupRecord record = EventTestGroupRecord.newBuilder()
                .setType(EventTestGroupTypeEnum.ON_DEMAND)
                .setUids(Arrays.<CharSequence>asList("a1", "b2"))
                .build();

        ByteBuffer bytes = record.toByteBuffer();
        EventTestGroupRecord back = EventTestGroupRecord.fromByteBuffer(bytes);

        assertEquals(EventTestGroupTypeEnum.ON_DEMAND, back.getType());
        assertEquals("[a1, b2]", back.getUids().toString());
    }

    @Test
    public void builderFallsBackToSchemaDefaultsForUnsetFields() throws Exception {
        EventTestGroupRecord back = EventTestGroupRecord.fromByteBuffer(
                EventTestGroupRecord.newBuilder().build().toByteBuffer());

        assertNull(back.getType());
        assertNull(back.getUids());
    }
}
