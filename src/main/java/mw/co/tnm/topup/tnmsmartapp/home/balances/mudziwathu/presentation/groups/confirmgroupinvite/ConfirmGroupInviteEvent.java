/*
 * Empty interface serving as the common type for confirm-group-invite events.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.confirmgroupinvite;

public interface ConfirmGroupInviteEvent {
}
