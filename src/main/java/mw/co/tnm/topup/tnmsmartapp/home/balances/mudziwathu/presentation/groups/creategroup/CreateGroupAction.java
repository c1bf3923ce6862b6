/*
 * Five shared event constants of one stateless class. They are told apart only by reference
 * identity, because the class does not override equals.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.creategroup;

public final class CreateGroupAction implements CreateGroupEvent {
    /**
     * Comparing against these constants with == or with equals gives the same result, since both
     * test identity here.
     */
    public static final CreateGroupAction GroupNameStep = new CreateGroupAction();
    public static final CreateGroupAction MembersStep = new CreateGroupAction();
    public static final CreateGroupAction RolesStep = new CreateGroupAction();
    public static final CreateGroupAction ConfirmStep = new CreateGroupAction();
    public static final CreateGroupAction ResetStep = new CreateGroupAction();
}
