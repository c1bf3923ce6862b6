/*
 * Declares no members; implementing it requires no methods.
 */
package mw.co.tnm.topup.tnmsmartapp.home.recharges.topup;

public interface TopupCallbacks {
}
