package com.bralatro.mcc.api.scriptprocessor.tasks.dns;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DnsTimeProviderTest {

    @Test
    public void aReplyToTheQueryGivesItsTimeOrItsResponseCode() {
        byte[] query = {'Q', '7', 3, 'w', 'w', 'w'};
        // The flags' low four bits are the response code: 0 no error, 3 no such name
        DnsResult answered = DnsTimeProvider.Companion.parseResponse(new int[]{'Q', '7', 0x81, 0x80}, query, 42L);
        assertEquals(0, answered.getErrorCode());
        assertEquals(42L, answered.getTime());
        DnsResult noSuchName = DnsTimeProvider.Companion.parseResponse(new int[]{'Q', '7', 0x81, 0x83}, query, 42L);
        assertEquals(7, noSuchName.getErrorCode());
        assertEquals(-1L, noSuchName.getTime());
    }
}
