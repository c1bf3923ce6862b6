package com.bralatro.mcc.api;

import static org.junit.Assert.assertEquals;

import android.telephony.ServiceState;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A service state change reaches the data collector through TaskRunner's opcode 0: states 0 to 3
 * are stored by name, other values are ignored.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TaskRunnerTest {

    @Test
    public void serviceStateChangeIsStoredOnTheCollector() {
        DataCollector collector = new DataCollector(ApplicationProvider.getApplicationContext());
        ServiceState serviceState = new ServiceState();

        serviceState.setState(ServiceState.STATE_OUT_OF_SERVICE);
        new TaskRunner(0, collector, serviceState).run();
        assertEquals("out_of_service", collector.serviceState);

        serviceState.setState(ServiceState.STATE_EMERGENCY_ONLY);
        new TaskRunner(0, collector, serviceState).run();
        assertEquals("emergency_only", collector.serviceState);

        serviceState.setState(7);
        new TaskRunner(0, collector, serviceState).run();
        assertEquals("emergency_only", collector.serviceState);
    }
}
