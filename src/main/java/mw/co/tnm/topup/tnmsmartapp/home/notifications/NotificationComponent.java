/*
 * Declares no members; NotificationsCallback casts NotificationActivity's component to it.
 */
package mw.co.tnm.topup.tnmsmartapp.home.notifications;

public interface NotificationComponent {
}
