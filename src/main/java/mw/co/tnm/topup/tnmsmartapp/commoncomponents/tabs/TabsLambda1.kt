/*
 * Stateless, empty composable slot held as one object instance; its only work is skipping to the
 * group end when recomposition may skip.
 */
package mw.co.tnm.topup.tnmsmartapp.commoncomponents.tabs

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

internal object TabsLambda1 : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Empty content: only honours the skip request
        if (changed and 11 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        }
    }
}
