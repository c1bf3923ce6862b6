/*
 * Declares no members; BundlesCallback casts VoiceBundlesActivity's component to it.
 */
package mw.co.tnm.topup.tnmsmartapp.home.recharges.bundles;

public interface VoiceBundlesComponent {
}
