/*
 * Defines four shared action constants; with no fields and no equals override, each one differs
 * from the others only by object identity.
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba.eticketing;

public final class ETicketingActions implements ETicketingAction {
    public static final ETicketingActions NAVIGATE_BACK = new ETicketingActions();
    public static final ETicketingActions PROCEED = new ETicketingActions();
    public static final ETicketingActions CONFIRM = new ETicketingActions();
    public static final ETicketingActions DISMISS = new ETicketingActions();
}
