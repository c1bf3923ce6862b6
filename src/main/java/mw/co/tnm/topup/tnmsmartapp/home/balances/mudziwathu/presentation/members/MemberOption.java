/*
 * Marker type with no members; MemberOptionItem's constants are values of it.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.members;

public interface MemberOption {
}
