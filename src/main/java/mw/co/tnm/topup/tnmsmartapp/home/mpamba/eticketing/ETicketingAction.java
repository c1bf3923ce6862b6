/*
 * Declares no members; ETicketingActions implements it with four shared constants.
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba.eticketing;

public interface ETicketingAction {
}
