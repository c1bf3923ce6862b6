/*
 * Click handler that, each time it is invoked, sends the shared
 * SmileLoyaltyDefault.smileLoyaltyInstance to smileRewardEvent and does nothing else.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.smileloyalty

/**
 * Smile Bundles
 */
internal class SmileBundlesClickAction(
    private val smileRewardEvent: (SmileLoyaltyDefault) -> Unit
) : () -> Unit {
    override fun invoke() {
        smileRewardEvent(SmileLoyaltyDefault.smileLoyaltyInstance)
    }
}
