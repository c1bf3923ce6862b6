/*
 * An empty interface with no methods, constants or nested types.
 */
package mw.co.tnm.topup.tnmsmartapp.home.recharges.bundles.combo;

public interface ComboBundleOwner {
}
