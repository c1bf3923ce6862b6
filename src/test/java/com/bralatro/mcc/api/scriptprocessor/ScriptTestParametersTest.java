package com.bralatro.mcc.api.scriptprocessor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bralatro.mcc.api.scriptprocessor.parser.SpeedTest;
import com.bralatro.mcc.api.scriptprocessor.parser.UploadTest;
import com.bralatro.mcc.api.scriptprocessor.tasks.dataexperience.DataExperienceTestResult;

import org.junit.Test;

public class ScriptTestParametersTest {

    @Test
    public void speedTestParsesItsTextSettingsIntoEachPhase() {
        SpeedTest speedTest = new SpeedTest();
        speedTest.setUploadUrl("upload.example.test/up");
        speedTest.setUploadDuration("15000");
        speedTest.setUploadTimeout("not a number");
        speedTest.setUploadMultithreaded(" Yes ");
        speedTest.setPingUrl("https://ping.example.test");
        speedTest.setPingDuration("3000");

        UploadTest upload = speedTest.getUploadTest();
        assertEquals("http://upload.example.test/up", upload.getUrl());
        assertEquals(15000, upload.getDuration());
        assertEquals(0, upload.getTimeout());
        assertTrue(upload.useMultipleThreads());
        assertEquals(3000, speedTest.getPingTest().getDuration());
    }

    @Test
    public void onlyYesLikeTextTurnsAFlagOnAndOtherTextClearsIt() {
        SpeedTest speedTest = new SpeedTest();
        speedTest.setDoPingFirst("ON");
        assertTrue(speedTest.getDoPingFirst());
        speedTest.setDoPingFirst("2");
        assertFalse(speedTest.getDoPingFirst());
        speedTest.setDoPingFirst("true");
        speedTest.setDoPingFirst(null);
        assertFalse(speedTest.getDoPingFirst());
    }

    @Test
    public void pingValuesGiveLossJitterAndLatencyFromTotals() {
        DataExperienceTestResult result = new DataExperienceTestResult();
        // Samples 10 and 20: sum 30, sum of squares 500.
        result.setPingValues(2, 0, 30, 500, 42);
        assertEquals(0, result.getPingPacketLoss());
        assertEquals(5, result.getPingJitter());
        assertEquals(7, result.getPingLatency());
        assertEquals(42, result.getPingDnsTime());
        result.setPingValues(3, 1, 30, 500, 42);
        assertEquals(33, result.getPingPacketLoss());

        DataExperienceTestResult none = new DataExperienceTestResult();
        none.setPingValues(0, 0, 0, 0, 9);
        assertEquals(-1, none.getPingPacketLoss());
        assertEquals(-1, none.getPingJitter());
        assertEquals(9, none.getPingDnsTime());
    }
}
