/*
 * Event that asks the view model to fetch bundle tags for a slug.
 */
package mw.co.tnm.topup.tnmsmartapp.commoncomponents.tabs.DynamicTabs

data class GetComboBundles(val slug: String) : DynamicTabItem
