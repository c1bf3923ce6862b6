/*
 * Empty interface that gives create-group event values a common type.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.creategroup;

public interface CreateGroupEvent {
}
