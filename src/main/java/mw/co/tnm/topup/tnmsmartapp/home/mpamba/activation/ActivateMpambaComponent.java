/*
 * Type with no members; ActivateMpambaCallback casts the activity's generated component to it.
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba.activation;

public interface ActivateMpambaComponent {
}
