/*
 * Declares an interface that has no members to implement.
 */
package mw.co.tnm.topup.tnmsmartapp.commoncomponents.tabs.DynamicTabs;

public interface DynamicTabItem {
}
