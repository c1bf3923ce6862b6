/*
 * Empty interface giving list-groups items a common type without required methods.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.listgroups;

public interface ListGroupsItem {
}
