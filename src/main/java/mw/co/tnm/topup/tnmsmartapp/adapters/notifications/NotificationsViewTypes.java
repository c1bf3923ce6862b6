/*
 * Enumerates two notification row kinds, HEADER before MESSAGE by ordinal, with a companion that
 * has no members.
 */
package mw.co.tnm.topup.tnmsmartapp.adapters.notifications;

public enum NotificationsViewTypes {

    HEADER,
    MESSAGE;

    public static NotificationsViewTypes[] values;
    public static final ViewTypesCompanion Companion = new ViewTypesCompanion();

    public static final class ViewTypesCompanion {
    }

}
