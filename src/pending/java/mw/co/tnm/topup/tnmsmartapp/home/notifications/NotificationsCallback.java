/*
 * Handles the context-available event for one of two notification activities, chosen by an integer
 * given at construction. The branch casts the host, returns if its injected flag is already set,
 * and otherwise sets the flag before fetching the generated component cast to its component
 * interface.
 */
package mw.co.tnm.topup.tnmsmartapp.home.notifications;

import android.content.Context;

import contextaware.ContextAvailableListener;

import appcompat.CompatActivity;

public final class NotificationsCallback implements ContextAvailableListener {
    // Selects which activity this listener injects.
    public final int kind;
    public final CompatActivity host;

    /**
     * The host must be an instance of the activity that kind selects, or the cast in
     * onContextAvailable throws.
     */
    public NotificationsCallback(CompatActivity compatActivity, int i) {
        this.kind = i;
        this.host = compatActivity;
    }

    @Override // contextaware.ContextAvailableListener
    public final void onContextAvailable(Context context) {
        switch (this.kind) {
            case 0:
                NotificationActivity notificationActivity = (NotificationActivity) this.host;
                if (notificationActivity.injected) {
                    return;
                }
                notificationActivity.injected = true;
                ((NotificationComponent) notificationActivity.generatedComponent()).getClass();
                return;
            // Reached for any kind but 0, for example 1 or -5.
            default:
                NotificationsActivity notificationsActivity = (NotificationsActivity) this.host;
                if (notificationsActivity.injected) {
                    return;
                }
                notificationsActivity.injected = true;
                ((NotificationsComponent) notificationsActivity.generatedComponent()).getClass();
                return;
        }
    }
}
