package com.bralatro.mcc.api.scriptprocessor.tasks.dns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.test.core.app.ApplicationProvider;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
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

    @Test
    public void aServerOnThisMachineAnswersTheQueryAndItIsTimed() throws Exception {
        // Like a real server, it answers only a standard query: a 12-byte header with one
        // question, a name ended by a zero label, then its type and class.
        DatagramSocket server = new DatagramSocket(53, InetAddress.getByName("127.0.0.1"));
        Thread answering = new Thread(() -> {
            try {
                while (true) {
                    DatagramPacket in = new DatagramPacket(new byte[512], 512);
                    server.receive(in);
                    byte[] q = in.getData();
                    int i = 12;
                    while (i < in.getLength() && q[i] != 0) i += (q[i] & 0xFF) + 1;
                    if (in.getLength() < 12 || q[5] != 1 || i + 5 != in.getLength()) continue;
                    q[2] = (byte) 0x81;
                    q[3] = (byte) 0x80;
                    server.send(new DatagramPacket(q, in.getLength(), in.getSocketAddress()));
                }
            } catch (Exception closed) {
            }
        });
        answering.start();
        try {
            DnsResult result = new DnsTimeProvider(ApplicationProvider.getApplicationContext())
                    .getDnsTime("example.com", "127.0.0.1", null);
            assertEquals(0, result.getErrorCode());
            assertTrue(result.getTime() >= 0);
        } finally {
            server.close();
        }
    }
}
