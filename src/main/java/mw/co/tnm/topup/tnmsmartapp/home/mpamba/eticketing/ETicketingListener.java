/*
 * Declares no methods, so a class can implement it without adding code.
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba.eticketing;

public interface ETicketingListener {
}
