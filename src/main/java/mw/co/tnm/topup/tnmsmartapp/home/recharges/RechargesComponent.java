/*
 * Declares no members; RechargesBaseFragment casts its generated component to it.
 */
package mw.co.tnm.topup.tnmsmartapp.home.recharges;

public interface RechargesComponent {
}
