package com.bralatro.mcc.api.scriptprocessor.tasks.videodownload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.telephony.TelephonyManager;

import androidx.test.core.app.ApplicationProvider;

import com.bralatro.mcc.api.scriptprocessor.parser.VideoDownloadTest;
import com.bralatro.mcc.api.scriptprocessor.tasks.TestResult;
import com.bralatro.mcc.api.scriptprocessor.tasks.TestTask;
import com.bralatro.mcc.api.scriptprocessor.tasks.TestTaskListener;

import java.net.InetAddress;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkCapabilities;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class VideoDownloadTestTaskTest {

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

    private VideoDownloadTest video(String url) {
        VideoDownloadTest test = new VideoDownloadTest();
        test.setUrl(url);
        test.setDuration(20_000);
        test.setTimeout(20_000);
        return test;
    }

    private void runUntilReported(VideoDownloadTestTask task) throws InterruptedException {
        task.start();
        for (int i = 0; i < 1500 && results.isEmpty(); i++) {
            Thread.sleep(10);
            // The task's times come from SystemClock, which moves only as the main looper is run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    @Test
    public void videoFromALocalServerReportsItsPlaybackPerResolution() throws Exception {
        ConnectivityManager cm = context.getSystemService(ConnectivityManager.class);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), wifi);

        MockWebServer server = new MockWebServer();
        // 400 kB in 40 kB steps every 100 ms: about a second, long enough for several samples.
        server.enqueue(new MockResponse().setBody(new Buffer().write(new byte[400_000]))
                .throttleBody(40_000, 100, TimeUnit.MILLISECONDS));
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        String url = server.url("/file").toString();
        try {
            runUntilReported(new VideoDownloadTestTask(video(url), listener, context));
        } finally {
            server.shutdown();
        }

        assertEquals("complete", events.get(events.size() - 1));
        assertTrue(events.contains("started"));
        VideoDownloadTestResult result = (VideoDownloadTestResult) results.get(0);
        assertEquals(url, result.getUrl());
        assertTrue(result.getSize() > 0 && result.getSize() <= 400_000);
        assertTrue(result.getAvgSpeed() > 0);
        assertTrue(result.hasSpeedSamples());
        // One playback entry for each of the five simulated resolutions.
        assertEquals(5, result.getTestResultsAsJsonArray().length());
    }

    @Test
    public void aShortVideoReportsItsSlowestChunkAsTheMinimumSpeed() throws Exception {
        MockWebServer server = new MockWebServer();
        // 120 kB in 40 kB steps every 100 ms: fewer than eight speed chunks.
        server.enqueue(new MockResponse().setBody(new Buffer().write(new byte[120_000]))
                .throttleBody(40_000, 100, TimeUnit.MILLISECONDS));
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        try {
            runUntilReported(new VideoDownloadTestTask(video(server.url("/file").toString()), listener, context));
        } finally {
            server.shutdown();
        }

        assertEquals("complete", events.get(events.size() - 1));
        VideoDownloadTestResult result = (VideoDownloadTestResult) results.get(0);
        assertTrue(result.toString(), result.getMinSpeed() > 0 && result.getMinSpeed() <= result.getAvgSpeed());
    }
}
