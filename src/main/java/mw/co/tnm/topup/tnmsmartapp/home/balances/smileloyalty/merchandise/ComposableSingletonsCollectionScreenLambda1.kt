/*
 * Shared composable body that draws nothing; it only calls skipToGroupEnd when p2 masked with 0xb
 * equals 0x2 and the composer is skipping.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.smileloyalty.merchandise

import androidx.compose.runtime.Composer

internal object ComposableSingletonsCollectionScreenLambda1 : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        if ((p2 and 0xb) == 0x2 && p1.skipping) p1.skipToGroupEnd()
    }
}
