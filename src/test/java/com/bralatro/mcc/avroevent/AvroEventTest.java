package com.bralatro.mcc.avroevent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

import org.apache.avro.io.BinaryEncoder;
import org.apache.avro.io.DecoderFactory;
import org.apache.avro.io.EncoderFactory;
import org.apache.avro.specific.SpecificDatumReader;
import org.apache.avro.specific.SpecificDatumWriter;
import org.junit.Test;

public class AvroEventTest {

    private static EventCallRecord callStart() {
        EventCallRecord call = new EventCallRecord();
        call.setType(EventCallTypeEnum.CALL_START);
        EventCallPointRecord point = new EventCallPointRecord();
        point.setServiceState(ServiceStateEnum.SEARCHING);
        call.setPoints(Arrays.asList(point));
        return call;
    }

    @Test
    public void builderCopiesEveryFieldOfARecordDeeply() {
        EventCallRecord call = callStart();

        EventCallRecord copy = EventCallRecord.newBuilder(EventCallRecord.newBuilder(call)).build();

        assertEquals(call, copy);
        assertNotSame(call.getPoints(), copy.getPoints());
    }

    @Test
    public void eventWithItsCallRecordRoundTripsThroughItsSchema() throws Exception {
        AvroEvent event = new AvroEvent();
        event.uid = "u1";
        event.eventType = EventTypeEnum.CALL;
        event.permissions = Arrays.asList(PermissionEnum.LOCATION);
        event.eventCall = callStart();

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        BinaryEncoder encoder = EncoderFactory.get().binaryEncoder(bytes, null);
        new SpecificDatumWriter<AvroEvent>(AvroEvent.getClassSchema()).write(event, encoder);
        encoder.flush();
        AvroEvent back = new SpecificDatumReader<AvroEvent>(AvroEvent.getClassSchema())
                .read(null, DecoderFactory.get().binaryDecoder(bytes.toByteArray(), null));

        assertEquals(event, back);
        assertEquals("u1", back.getUid());
    }
}
