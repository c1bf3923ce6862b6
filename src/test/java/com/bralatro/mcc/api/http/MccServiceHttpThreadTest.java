package com.bralatro.mcc.api.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.bralatro.mcc.api.MccServiceSettings;
import com.bralatro.mcc.api.queue.EventQueue;
import com.bralatro.mcc.api.registration.RegistrationDetails;
import com.bralatro.mcc.api.registration.RegistrationManager;
import com.bralatro.mcc.avroevent.AvroEvent;
import com.sun.net.httpserver.HttpServer;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The SDK's traffic with a collection server on this machine. Registration: the id it answers is
 * stored and goes into the collection URL; a refusal leaves the device unregistered and waits
 * before trying again. Data flush: the queued events go out as the Avro record stream and leave
 * the queue; a scheduled flush waits for the sending interval unless the timestamp was reset.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MccServiceHttpThreadTest {

    private HttpServer server;
    private final List<String> requests = new ArrayList<>();
    private volatile int status = 200;
    private volatile String answer = "4711";
    private String host;
    private String scheme;

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                in.transferTo(body);
            }
            requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath() + " " + body.toString("UTF-8"));
            byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        host = System.getProperty("bralatro.collection.host");
        scheme = System.getProperty("bralatro.collection.scheme");
        System.setProperty("bralatro.collection.scheme", "http");
        System.setProperty("bralatro.collection.host", "127.0.0.1:" + server.getAddress().getPort());
        MccServiceSettings.updateSettings(ApplicationProvider.getApplicationContext());
    }

    @After
    public void stopServer() {
        server.stop(0);
        MccServiceSettings.COLLECTION_TYPE = "bigdata";
        restore("bralatro.collection.host", host);
        restore("bralatro.collection.scheme", scheme);
    }

    private static void restore(String key, String value) {
        if (value == null) {
            System.clearProperty(key);
        } else {
            System.setProperty(key, value);
        }
    }

    @Test
    public void registrationStoresTheServersIdAndTheCollectionUrlCarriesIt() {
        Context context = ApplicationProvider.getApplicationContext();
        MccServiceSettings.setMsisdn(context, "265888123456");
        assertFalse(RegistrationManager.getInstance(context).getRegistrationDetails().isRegistered());

        new MccServiceHttpThread(context, true, false).run();

        assertEquals(1, requests.size());
        String request = requests.get(0);
        assertTrue(request, request.startsWith("POST /Registration/v"));
        assertTrue(request, request.contains("msisdn=265888123456"));
        assertTrue(request, request.contains("installation_id="));
        RegistrationDetails details = RegistrationManager.getInstance(context).getRegistrationDetails();
        assertTrue(details.isRegistered());
        assertEquals("4711", details.getRegistrationId());
        // SQL collection posts under the registration id; big-data collection has one fixed URL.
        MccServiceSettings.COLLECTION_TYPE = "sql";
        assertTrue(MccServiceSettings.getCollectionUrl(context).endsWith("/4711"));

        // Registered: a later run sends nothing.
        new MccServiceHttpThread(context, true, false).run();
        assertEquals(1, requests.size());
    }

    @Test
    public void refusedRegistrationWaitsBeforeTryingAgain() {
        Context context = ApplicationProvider.getApplicationContext();
        status = 403;
        answer = "forbidden";

        new MccServiceHttpThread(context, true, false).run();
        assertFalse(RegistrationManager.getInstance(context).getRegistrationDetails().isRegistered());
        new MccServiceHttpThread(context, true, false).run();
        assertEquals(1, requests.size());

        // An hour later (no recent attempt) it tries again; an id of "0" is a refusal too.
        status = 200;
        answer = "0";
        MccServiceSettings.setLastRegistrationTimestamp(context, 0);
        new MccServiceHttpThread(context, true, false).run();
        assertEquals(2, requests.size());
        assertFalse(RegistrationManager.getInstance(context).getRegistrationDetails().isRegistered());
    }

    @Test
    public void flushPostsTheQueuedEventsAndEmptiesTheQueue() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        EventQueue queue = EventQueue.getInstance(context);
        for (String uid : new String[]{"a1", "b2"}) {
            AvroEvent event = new AvroEvent();
            event.uid = uid;
            event.utcTimestamp = 1000L;
            queue.events.put(uid, event);
        }
        answer = "ok";

        assertEquals(Boolean.TRUE, flush(context));
        assertEquals(1, requests.size());
        assertTrue(requests.get(0), requests.get(0).startsWith("POST /mcccollection/event "));
        assertTrue(queue.isEmpty());

        // A scheduled flush within the sending interval sends nothing; after the reset it may.
        queue.events.put("c3", new AvroEvent());
        assertEquals(Boolean.FALSE, flush(context));
        assertEquals(1, requests.size());
        MccServiceHttpThread.resetLastSendingTimestamp(context);
        status = 500;
        assertEquals(Boolean.FALSE, flush(context));
        assertEquals(2, requests.size());
        assertFalse(queue.isEmpty());
        queue.events.clear();
    }

    /** Starts a scheduled flush as DataFlushingWorker does, then reads its result. */
    private static Boolean flush(Context context) throws Exception {
        MccServiceHttpThread thread = new MccServiceHttpThread(context, false, true);
        thread.start();
        Boolean result = MccServiceHttpThread.getDataFlushObservable().timeout(10, TimeUnit.SECONDS).blockingFirst();
        thread.join();
        return result;
    }
}
