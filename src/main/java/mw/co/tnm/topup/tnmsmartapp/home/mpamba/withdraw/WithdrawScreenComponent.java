/*
 * Declares no members, so implementing it adds no obligations.
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba.withdraw;

public interface WithdrawScreenComponent {
}
