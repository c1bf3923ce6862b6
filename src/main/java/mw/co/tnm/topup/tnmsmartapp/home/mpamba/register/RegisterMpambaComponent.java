/*
 * Declares no members; RegisterMpambaCallback casts the activity's component to this type.
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba.register;

public interface RegisterMpambaComponent {
}
