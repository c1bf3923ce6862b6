package mw.co.tnm.topup.tnmsmartapp.home.balances.smileloyalty

/**
 * What the smile bundles list asks of its screen (written from its caller, SmileBundles): a pull on the
 * list clears the error shown and loads the bundles again.
 */
sealed interface SmileRewardEvent {
	data object ClearErrorState : SmileRewardEvent
}
