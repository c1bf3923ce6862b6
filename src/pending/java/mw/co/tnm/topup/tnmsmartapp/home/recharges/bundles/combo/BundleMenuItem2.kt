/*
 * Wraps BundleMenuItem as a two-argument content lambda, forwarding the stored modifier, icon,
 * title and default values along with the supplied composer.
 */
package mw.co.tnm.topup.tnmsmartapp.home.recharges.bundles.combo

import androidx.compose.runtime.i_2
import androidx.compose.ui.o_2

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class BundleMenuItem2(
    private val modifier: o_2,
    private val iconUrl: String,
    private val stringResource: String,
    private val changed: Int,
    private val default: Int
) : Lambda<Unit>(2),
    Function2<i_2?, Int, Unit> {
    override fun invoke(p1: i_2?, p2: Int) {
        // Sets bit 0x01 on changed before forwarding. For changed = 6 the call receives 7, and if
        // the bit is already set the value is unchanged.
        BundleMenuItem(
            modifier,
            iconUrl,
            stringResource,
            p1,
            changed or 0x01,
            default
        )
    }
}
