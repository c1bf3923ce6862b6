/*
 * Interface with no members, so implementers need to provide no methods.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.newmember;

public interface NewMemberAction {
}
