package com.bralatro.mcc.api.scriptprocessor.tasks.speedtest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.telephony.TelephonyManager;

import androidx.test.core.app.ApplicationProvider;

import com.bralatro.mcc.api.scriptprocessor.parser.SpeedTest;
import com.bralatro.mcc.api.scriptprocessor.tasks.TestResult;
import com.bralatro.mcc.api.scriptprocessor.tasks.TestTask;
import com.bralatro.mcc.api.scriptprocessor.tasks.TestTaskListener;
import com.bralatro.mcc.api.scriptprocessor.tasks.download.DownloadTestResult;
import com.bralatro.mcc.api.scriptprocessor.tasks.upload.UploadTestResult;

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
public class SpeedTestTaskTest {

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

    private SpeedTest speedTest(String downloadUrl, String uploadUrl) {
        SpeedTest test = new SpeedTest();
        test.setDownloadUrl(downloadUrl);
        test.setDownloadDuration("20000");
        test.setDownloadTimeout("20000");
        test.setPingUrl("http://127.0.0.1/");
        test.setPingDuration("300");
        test.setPingTimeout("5000");
        test.setUploadUrl(uploadUrl);
        test.setUploadDuration("20000");
        test.setUploadTimeout("20000");
        return test;
    }

    private void runUntilReported(SpeedTestTask task) throws InterruptedException {
        task.start();
        for (int i = 0; i < 1500 && results.isEmpty(); i++) {
            Thread.sleep(10);
            // The task's times come from SystemClock, which moves only as the main looper is run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    @Test
    public void speedTestRunsDownloadPingAndUploadAndReportsAllThree() throws Exception {
        ConnectivityManager cm = context.getSystemService(ConnectivityManager.class);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), wifi);

        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody(new Buffer().write(new byte[400_000]))
                .throttleBody(40_000, 100, TimeUnit.MILLISECONDS));
        server.enqueue(new MockResponse());
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        String downloadUrl = server.url("/file").toString();
        String uploadUrl = server.url("/up").toString();
        try {
            runUntilReported(new SpeedTestTask(speedTest(downloadUrl, uploadUrl), listener, context));
        } finally {
            server.shutdown();
        }

        assertEquals("complete", events.get(events.size() - 1));
        SpeedTestResult result = (SpeedTestResult) results.get(0);
        DownloadTestResult download = result.downloadTestResult;
        assertEquals(downloadUrl, download.getUrl());
        assertTrue(download.getSize() > 0);
        UploadTestResult upload = result.uploadTestResult;
        assertEquals(16_777_216L + 1024, upload.getSize());
        // The ping part reports whether or not this machine answers pings.
        assertEquals("http://127.0.0.1/", result.pingTestResult.getUrl());
    }
}
