package com.bralatro.mcc.api.types;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.bralatro.mcc.avroevent.EventCallRecord;
import com.bralatro.mcc.avroevent.EventCallTypeEnum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AlertEventTest {

    @Test
    public void callReclassifiedAsSetupFailureIsReportedLinkedToItsStart() {
        DataCollection start = new DataCollection();
        AlertEvent call = new AlertEvent(12, start);
        assertEquals("call_start", start.getString("json_call_type"));

        DataCollection end = new DataCollection();
        assertTrue(call.endEvent(end, true));
        start.putLong("json_call_csfb_time", 3500L, false);
        end.putLong("json_call_csfb_time", start.getLong("json_call_csfb_time", -1L), false);
        call.setEndAlertSubtype(19);

        assertEquals(19, call.getEndType());
        EventCallRecord record = end.getCallRecord();
        assertEquals(EventCallTypeEnum.CALL_SETUP_FAIL, record.getType());
        assertEquals(start.getUid(), record.getLinkedEventUid().toString());
        assertEquals(Integer.valueOf(3500), record.getCsfbTime());
        assertTrue(record.getDuration() >= 0);
    }

    @Test
    public void endedRoamingAlertIsLinkedToItsStartAsAnAutoEvent() {
        AlertEvent roaming = new AlertEvent(8, new DataCollection());
        DataCollection end = new DataCollection();
        assertTrue(roaming.endEvent(end));

        assertEquals("ROAMING_END", end.getString("json_auto_event_type"));
        assertEquals(roaming.getStartDataCollection().getUid(), end.getString("json_auto_linked_uid"));
        assertNull(end.getString("json_call_linked_uid"));
    }

    @Test
    public void endedAlertIsEndedAgainOnlyWhenReplaced() {
        AlertEvent noService = new AlertEvent(3, new DataCollection());
        assertEquals("NO_SERVICE_START", noService.getStartDataCollection().getString("json_auto_event_type"));
        assertFalse(noService.hasFinished());

        DataCollection first = new DataCollection();
        assertTrue(noService.endEvent(first));
        assertEquals("NO_SERVICE_END", first.getString("json_auto_event_type"));
        assertFalse(noService.endEvent(new DataCollection()));
        assertSame(first, noService.getEndDataCollection());

        DataCollection second = new DataCollection();
        assertTrue(noService.endEvent(second, true));
        assertSame(second, noService.getEndDataCollection());
    }
}
