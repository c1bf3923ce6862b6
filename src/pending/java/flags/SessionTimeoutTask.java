/*
 * Applies a duration in milliseconds to a measurement holder. Kind 0 sets the session timer's
 * timeout and logs the new value at info level. Every other kind passes the duration to
 * applyTimeout with true, then resets the core's scheduler with a new, empty AtomicReference.
 */
package flags;

import java.util.concurrent.atomic.AtomicReference;

public final class SessionTimeoutTask implements Runnable {
    public final int kind;
    public final AppMeasurementHolder holder;
    public final long millis;

    public SessionTimeoutTask(AppMeasurementHolder appMeasurementHolder, long millis, int kind) {
        this.kind = kind;
        this.holder = appMeasurementHolder;
        this.millis = millis;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                AppMeasurementHolder appMeasurementHolder = this.holder;
                long timeout = this.millis;
                MeasurementCore measurementCore = (MeasurementCore) appMeasurementHolder.core;
                SessionState sessionState = measurementCore.session;
                // The session is checked before its timer is touched, just as the logger is
                // checked before it logs.
                MeasurementCore.checkSession(sessionState);
                sessionState.timer.setTimeoutMillis(timeout);
                MeasurementLogger measurementLogger = ((MeasurementCore) appMeasurementHolder.core).logger;
                MeasurementCore.checkInitialized(measurementLogger);
                measurementLogger.infoLogger.logValue(Long.valueOf(timeout), "Session timeout duration set");
                return;
            default:
                long duration = this.millis;
                AppMeasurementHolder owner = this.holder;
                // The scheduler reset runs only after applyTimeout returns normally.
                owner.applyTimeout(duration, true);
                ((MeasurementCore) owner.core).getScheduler().reset(new AtomicReference());
                return;
        }
    }
}
