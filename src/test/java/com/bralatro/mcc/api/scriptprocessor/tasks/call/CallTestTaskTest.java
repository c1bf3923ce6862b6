package com.bralatro.mcc.api.scriptprocessor.tasks.call;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.telephony.ServiceState;
import android.telephony.TelephonyManager;

import androidx.test.core.app.ApplicationProvider;

import com.bralatro.mcc.api.scriptprocessor.parser.CallTest;
import com.bralatro.mcc.api.scriptprocessor.tasks.TestResult;
import com.bralatro.mcc.api.scriptprocessor.tasks.TestTask;
import com.bralatro.mcc.api.scriptprocessor.tasks.TestTaskListener;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CallTestTaskTest {

    @Test
    public void aPhoneWithoutServiceAbortsTheTestAsOutOfService() {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        TelephonyManager tm = app.getSystemService(TelephonyManager.class);
        shadowOf(tm).setTelephonyManagerForSubscriptionId(-1, tm);
        ServiceState noService = new ServiceState();
        noService.setState(ServiceState.STATE_OUT_OF_SERVICE);
        shadowOf(tm).setServiceState(noService);

        List<TestResult> results = new ArrayList<>();
        CallTest test = new CallTest();
        test.number = "0888000001";
        test.setDuration(30_000);
        new CallTestTask(test, new TestTaskListener() {
            @Override public void taskStarted(TestTask task) { }
            @Override public void taskProgressUpdated(TestTask task, TestResult result) { }
            @Override public void taskComplete(TestTask task, TestResult result) { results.add(result); }
            @Override public void taskError(TestTask task, Exception e, TestResult result) { results.add(result); }
            @Override public void taskTimedOut(TestTask task, TestResult result) { results.add(result); }
        }, app).doTask();

        assertEquals(1, results.size());
        assertEquals("out_of_service", ((CallTestResult) results.get(0)).failureType);
    }
}
