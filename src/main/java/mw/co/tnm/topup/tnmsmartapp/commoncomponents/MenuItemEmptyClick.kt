/*
 * A single shared click action that does nothing when invoked.
 */
package mw.co.tnm.topup.tnmsmartapp.commoncomponents

import kotlin.jvm.internal.Lambda

internal object MenuItemEmptyClick : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
    }
}
