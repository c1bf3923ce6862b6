/*
 * Declares no members; NotificationsCallback casts NotificationsActivity's component to it.
 */
package mw.co.tnm.topup.tnmsmartapp.home.notifications;

public interface NotificationsComponent {
}
