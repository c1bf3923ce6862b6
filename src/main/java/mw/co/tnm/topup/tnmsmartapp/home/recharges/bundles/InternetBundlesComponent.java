/*
 * Declares no members; BundlesCallback casts InternetBundlesActivity's component to it.
 */
package mw.co.tnm.topup.tnmsmartapp.home.recharges.bundles;

public interface InternetBundlesComponent {
}
