/*
 * A stateless singleton function of a back-stack entry, a composer and change flags that draws no
 * content.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.nav

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import kotlin.jvm.internal.Lambda

internal object ComposableSingletonsNavGraphLambda1 : Lambda<Unit>(3), Function3<NavBackStackEntry, Composer, Int, Unit> {
  override fun invoke(arguments: NavBackStackEntry, composer: Composer, changed: Int) {
    // Draws nothing
  }
}
