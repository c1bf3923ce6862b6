/*
 * Holds a single shared event value, which has no fields and so is identified only by reference.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.confirmgroupinvite;

public final class ConfirmGroupInviteEventObject implements ConfirmGroupInviteEvent {
    public static final ConfirmGroupInviteEventObject Instance = new ConfirmGroupInviteEventObject();
}
