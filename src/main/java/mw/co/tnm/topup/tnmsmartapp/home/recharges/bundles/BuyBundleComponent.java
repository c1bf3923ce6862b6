/*
 * Declares no members; BundlesCallback casts BuyBundleActivity's component to it.
 */
package mw.co.tnm.topup.tnmsmartapp.home.recharges.bundles;

public interface BuyBundleComponent {
}
