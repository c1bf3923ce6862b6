package com.bralatro.mcc.api.scriptprocessor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bralatro.mcc.api.scriptprocessor.parser.BaseTest;
import com.bralatro.mcc.api.scriptprocessor.parser.BrowserGroupTest;
import com.bralatro.mcc.api.scriptprocessor.parser.DownloadTest;
import com.bralatro.mcc.api.scriptprocessor.parser.EmailTest;
import com.bralatro.mcc.api.scriptprocessor.parser.PingTest;
import com.bralatro.mcc.api.scriptprocessor.parser.ScriptProcessorXmlParser;
import com.bralatro.mcc.api.scriptprocessor.parser.WaitTest;
import com.bralatro.mcc.api.scriptprocessor.parser.WaitUntil;
import com.bralatro.timesyncapi.BralatroTime;

import java.util.ArrayList;
import java.util.Calendar;

import org.junit.Test;

public class ScriptProcessorXmlParserTest {

    @Test
    public void testsKeepScriptOrderAndTheirDurationsAddUp() throws Exception {
        ScriptProcessorXmlParser parser = new ScriptProcessorXmlParser();
        ArrayList<BaseTest> tests = new ArrayList<>(parser.parse(
                "<script><ping url='ping.test' duration='5000' timeout='9000'/><unknown duration='70'/>"
                        + "<wait duration='2000'/><download url='dl.test/f' duration='1000' multithreaded='true'/>"
                        + "<browser timeout='3000'><url label='home' delay='250'>http://a.test</url><url label='news'>http://b.test</url></browser>"
                        + "<waituntil time='06:30'/></script>"));

        assertEquals(5, tests.size());
        assertTrue(tests.get(0) instanceof PingTest);
        assertEquals(9000, tests.get(0).getTimeout());
        assertTrue(tests.get(1) instanceof WaitTest);
        DownloadTest download = (DownloadTest) tests.get(2);
        assertEquals("dl.test/f", download.getUrl());
        assertTrue(download.useMultipleThreads());
        BrowserGroupTest browser = (BrowserGroupTest) tests.get(3);
        assertEquals(2, browser.getNumUrls());
        assertEquals("http://b.test", browser.getUrl(1));
        assertEquals("home", browser.getLabel(0));
        assertEquals(250, browser.getDelay(0));
        assertEquals(3000, browser.getTimeout());
        assertTrue(tests.get(4) instanceof WaitUntil);
        // The skipped element's duration does not count.
        assertEquals(8000, parser.getTotalDuration());
        assertFalse(parser.isRandomizerSetUp());
    }

    @Test
    public void emailTestWithoutAPortKeepsTheSmtpPort() throws Exception {
        ArrayList<BaseTest> tests = new ArrayList<>(new ScriptProcessorXmlParser().parse(
                "<script><email host='smtp.test' size='1000' from='a@b.test' to='c@d.test'/></script>"));

        assertEquals(25, ((EmailTest) tests.get(0)).getPort());
    }

    @Test
    public void randomizerNeedsAPeriodAndAStartEndPair() throws Exception {
        ScriptProcessorXmlParser utc = new ScriptProcessorXmlParser();
        utc.parse("<script periodicity='3600000' probability='0.25' start_time='08:00' end_time='20:00'><wait/></script>");
        assertTrue(utc.isRandomizerSetUp());
        assertEquals(0.25, utc.getProbability(), 0.0);

        ScriptProcessorXmlParser local = new ScriptProcessorXmlParser();
        local.parse("<script periodicity='600000' start_time_local='22:00' end_time_local='06:00'/>");
        assertTrue(local.isRandomizerSetUp());
        assertEquals(1.0, local.getProbability(), 0.0);

        ScriptProcessorXmlParser halfPair = new ScriptProcessorXmlParser();
        halfPair.parse("<script periodicity='600000' start_time='08:00' end_time_local='20:00'/>");
        assertFalse(halfPair.isRandomizerSetUp());

        ScriptProcessorXmlParser noPeriod = new ScriptProcessorXmlParser();
        noPeriod.parse("<script start_time='08:00' end_time='20:00'/>");
        assertFalse(noPeriod.isRandomizerSetUp());
    }

    @Test
    public void waitUntilWaitsForTheNextSuchTimeOfDay() {
        Calendar soon = Calendar.getInstance();
        soon.setTimeInMillis(BralatroTime.currentTimeMillis() + 3 * 60_000L);
        WaitUntil waitUntil = new WaitUntil();
        waitUntil.setTime(String.format("%02d:%02d", soon.get(Calendar.HOUR_OF_DAY), soon.get(Calendar.MINUTE)));
        long wait = waitUntil.getWaitUntilDuration();
        assertTrue(wait > 60_000L && wait <= 3 * 60_000L);

        Calendar past = Calendar.getInstance();
        past.setTimeInMillis(BralatroTime.currentTimeMillis() - 3 * 60_000L);
        waitUntil.setTime(String.format("%02d:%02d", past.get(Calendar.HOUR_OF_DAY), past.get(Calendar.MINUTE)));
        wait = waitUntil.getWaitUntilDuration();
        assertTrue(wait > 23 * 3600_000L && wait <= 24 * 3600_000L);

        waitUntil.setTime("25:00");
        assertEquals(-1, waitUntil.getWaitUntilDuration());
        waitUntil.setTime(null);
        assertEquals(-1, waitUntil.getWaitUntilDuration());
    }
}
