package com.bralatro.mcc.api.scriptprocessor.tasks.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.telephony.TelephonyManager;

import androidx.test.core.app.ApplicationProvider;

import com.bralatro.mcc.api.scriptprocessor.parser.UploadTest;
import com.bralatro.mcc.api.scriptprocessor.tasks.TestResult;
import com.bralatro.mcc.api.scriptprocessor.tasks.TestTask;
import com.bralatro.mcc.api.scriptprocessor.tasks.TestTaskListener;

import java.net.InetAddress;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import stubs.collection.CollectionServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UploadTestTaskTest {

    private final Context context = ApplicationProvider.getApplicationContext();
    private final List<String> events = new CopyOnWriteArrayList<>();
    private final List<TestResult> results = new CopyOnWriteArrayList<>();

    private final TestTaskListener listener = new TestTaskListener() {
        @Override public void taskStarted(TestTask task) { events.add("started"); }
        @Override public void taskProgressUpdated(TestTask task, TestResult result) { }
        @Override public void taskComplete(TestTask task, TestResult result) { events.add("complete"); results.add(result); }
        @Override public void taskError(TestTask task, Exception e, TestResult result) { events.add("error"); results.add(result); }
        @Override public void taskTimedOut(TestTask task, TestResult result) { events.add("timedOut"); results.add(result); }
    };

    @Before
    public void telephonyForTheUnsetSubscription() {
        // The data collector asks for the manager of subscription -1 before a SIM is chosen.
        TelephonyManager tm = context.getSystemService(TelephonyManager.class);
        shadowOf(tm).setTelephonyManagerForSubscriptionId(-1, tm);
    }

    private UploadTest upload(String url) {
        UploadTest test = new UploadTest();
        test.setUrl(url);
        test.setDuration(60_000); // real time (the thread's scheduler): a loaded machine needs more than 20 s for 16 MiB
        test.setTimeout(120_000);
        return test;
    }

    private void runUntilReported(UploadTestTask task) throws InterruptedException {
        task.start();
        for (int i = 0; i < 6000 && results.isEmpty(); i++) {
            Thread.sleep(10);
            // The task's times come from SystemClock, which moves only as the main looper is run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    @Test
    public void uploadToALocalServerReportsItsBytesAndSpeed() throws Exception {
        ConnectivityManager cm = context.getSystemService(ConnectivityManager.class);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), wifi);

        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse());
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        String url = server.url("/up").toString();
        try {
            runUntilReported(new UploadTestTask(upload(url), listener, context));
        } finally {
            server.shutdown();
        }

        assertEquals("complete", events.get(events.size() - 1));
        assertTrue(events.contains("started"));
        UploadTestResult result = (UploadTestResult) results.get(0);
        assertEquals(url, result.getUrl());
        // The test's whole 16 MiB, and the 1 KiB block that reaches it.
        assertEquals(16_777_216L + 1024, result.getSize());
        assertTrue(result.hasSpeedSamples());
    }

    @Test
    public void uploadToTheCollectionStandInReportsTheTimeAndSpeedItMeasured() throws Exception {
        ConnectivityManager cm = context.getSystemService(ConnectivityManager.class);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), wifi);

        // The stand-in's uplink carries 2 MiB a second, so the test's 3 s run out before its 16 MiB are sent
        UploadTest test = upload("http://" + CollectionServer.start() + "/upload");
        test.setDuration(3000);
        try {
            runUntilReported(new UploadTestTask(test, listener, context));
        } finally {
            CollectionServer.stop();
        }

        assertEquals("complete", events.get(events.size() - 1));
        UploadTestResult result = (UploadTestResult) results.get(0);
        // The time counts from the end of the first sample window (250 ms) to the last sample, within the 3 s
        assertTrue(result.toString(), result.getSize() > 0 && result.getDuration() > 0 && result.getDuration() <= 3000);
        assertTrue(result.toString(), result.getAvgSpeed() > 0 && result.getMinSpeed() <= result.getAvgSpeed() && result.getAvgSpeed() <= result.getMaxSpeed());
        assertTrue(result.hasSpeedSamples());
    }
}
