/*
 * Declares no members; BundlesCallback casts SmsBundlesActivity's component to it.
 */
package mw.co.tnm.topup.tnmsmartapp.home.recharges.bundles;

public interface SmsBundlesComponent {
}
