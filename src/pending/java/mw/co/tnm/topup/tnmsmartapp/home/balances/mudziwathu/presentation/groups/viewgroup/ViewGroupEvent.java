/*
 * Empty interface giving view-group event values a common type.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.viewgroup;

public interface ViewGroupEvent {
}
