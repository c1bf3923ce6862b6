/*
 * Deferred call to the CallCollector's registerCallAlert; mode 0 and every other mode run the same
 * call, so the stored mode never changes what happens.
 */
package com.bralatro.mcc.api;

public final class CallAlertRegistrationTask implements Runnable {
    public final int mode;
    public final CallCollector callCollector;

    public CallAlertRegistrationTask(CallCollector callCollector, int mode2) {
        this.mode = mode2;
        this.callCollector = callCollector;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                this.callCollector.registerCallAlert();
                return;
            default:
                this.callCollector.registerCallAlert();
                return;
        }
    }
}
