package com.bralatro.mcc.api.scriptprocessor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import app.device.SimInfo;

import io.reactivex.subjects.ReplaySubject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ScriptProcessorManagerTest {

    private final Context context = ApplicationProvider.getApplicationContext();

    @After
    public void forgetSim() {
        SimInfo.Companion.setInstance(null);
    }

    @Test
    public void onDemandScriptRunsEachTestAndThenReportsTheJobDone() throws Exception {
        SimInfo sim = new SimInfo();
        sim.setCollectionEnabled(true);
        SimInfo.Companion.setInstance(sim);

        ScriptProcessorManager manager = new ScriptProcessorManager(context, false);
        manager.start(true, "<script><wait duration='30'/><wait duration='30'/></script>");

        // Each wait ends on its own thread; the next step and the final report come on the main looper.
        ReplaySubject<Boolean> result = manager.getScriptResultObservable();
        for (int i = 0; i < 200 && !result.hasValue(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(Boolean.TRUE, result.getValue());
    }

    @Test
    public void scriptIsRefusedWhenSimCollectionIsOff() {
        SimInfo sim = new SimInfo();
        sim.setCollectionEnabled(false);
        SimInfo.Companion.setInstance(sim);

        ScriptProcessorManager manager = new ScriptProcessorManager(context, false);
        manager.start(true, "<script><wait duration='30'/></script>");
        assertEquals(Boolean.FALSE, manager.getScriptResultObservable().blockingFirst());
    }

    @Test
    public void scriptWhoseProbabilityDrawFailedReportsTheJobNotDone() {
        SimInfo sim = new SimInfo();
        sim.setCollectionEnabled(true);
        SimInfo.Companion.setInstance(sim);

        // As a randomized script leaves it when its draw fails: no test runs.
        ScriptProcessorManager manager = new ScriptProcessorManager(context, false);
        manager.setProbabilityPassed(false);
        manager.start(true, "<script><wait duration='30'/></script>");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Boolean.FALSE, manager.getScriptResultObservable().getValue());
    }

    @Test
    public void backgroundScriptWithoutWaitUntilIsRefusedAndItsResumePointForgotten() {
        SharedPreferences prefs = context.getSharedPreferences("com.bralatro.mcc.sdk.SHARED_PREFERNCES", Context.MODE_PRIVATE);
        prefs.edit().putString("scriptprocessor_test_script", "<script/>").putInt("scriptprocessor_test_index", 2).commit();

        ScriptProcessorManager manager = new ScriptProcessorManager(context, true);
        manager.start(true, "<script><wait duration='30'/></script>");

        assertEquals(Boolean.FALSE, manager.getScriptResultObservable().blockingFirst());
        assertFalse(prefs.contains("scriptprocessor_test_script"));
        assertFalse(prefs.contains("scriptprocessor_test_index"));
    }
}
