/*
 * Declares no members; ComboBundleNoOp's shared instance implements it without adding methods.
 */
package mw.co.tnm.topup.tnmsmartapp.home.recharges.bundles.combo;

public interface ComboBundleCallbacks {
}
