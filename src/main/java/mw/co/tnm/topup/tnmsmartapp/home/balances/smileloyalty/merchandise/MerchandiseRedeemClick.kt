/*
 * Click handler that forwards each call to the given redeem callback.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.smileloyalty.merchandise

class MerchandiseRedeemClick(private val redeemMerchandise: () -> Unit) : () -> Unit {
    override fun invoke() {
        redeemMerchandise()
    }
}
