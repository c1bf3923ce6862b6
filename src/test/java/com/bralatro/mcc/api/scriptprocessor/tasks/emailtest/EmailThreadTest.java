package com.bralatro.mcc.api.scriptprocessor.tasks.emailtest;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.bralatro.mcc.api.scriptprocessor.parser.EmailTest;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EmailThreadTest {

    @Test
    public void aSecureTestOpensWithTlsBeforeAnySmtpCommand() throws Exception {
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            EmailTest test = new EmailTest();
            test.setHostName("localhost");
            test.setPort(String.valueOf(server.getLocalPort()));
            test.setSecure("true");
            test.setUsername("user");
            test.setPassword("secret");
            test.setEmailAddressFrom("a@example.com");
            test.setEmailAddressTo("b@example.com");
            EmailThread thread = new EmailThread(new EmailTestTask(test, null));
            thread.start();
            try (Socket client = server.accept()) {
                // 0x16 is a TLS handshake record; plain SMTP would begin "HELO" and later send the login
                assertEquals(0x16, client.getInputStream().read());
            }
            thread.join(10_000);
        }
    }
}
