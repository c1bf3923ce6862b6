/*
 * Type with no members; MpambaInjectionCallback casts SaveAccountActivity's generated component to
 * it.
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba;

public interface SaveAccountComponent {
}
