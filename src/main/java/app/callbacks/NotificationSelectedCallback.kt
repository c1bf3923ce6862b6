package app.callbacks

/**
 * What NotificationsActivity hands ItemsAdapter for a selected notification: its id and body.
 */
typealias NotificationSelectedCallback = (String, String) -> Unit
