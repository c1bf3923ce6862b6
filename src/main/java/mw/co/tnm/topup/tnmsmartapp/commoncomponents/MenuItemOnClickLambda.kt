/*
 * Wraps a click callback so that invoking the wrapper calls the wrapped onclick once.
 */
package mw.co.tnm.topup.tnmsmartapp.commoncomponents

import kotlin.jvm.internal.Lambda

internal class MenuItemOnClickLambda(
    private val onclick: Function0<Unit>
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        onclick.invoke()
    }
}
