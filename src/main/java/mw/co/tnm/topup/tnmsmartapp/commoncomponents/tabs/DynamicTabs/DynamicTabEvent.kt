package mw.co.tnm.topup.tnmsmartapp.commoncomponents.tabs.DynamicTabs

// The names the combo-bundle screens give the tab events: the same types under other names.
typealias DynamicTabEvent = DynamicTabItem
typealias GetComboBundlesEvent = GetComboBundles
