/*
 * Holds one shared, stateless NewMemberAction instance.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.newmember;

public final class NewMemberActionItem implements NewMemberAction {
    public static final NewMemberActionItem newMemberActionInstance = new NewMemberActionItem();
}
