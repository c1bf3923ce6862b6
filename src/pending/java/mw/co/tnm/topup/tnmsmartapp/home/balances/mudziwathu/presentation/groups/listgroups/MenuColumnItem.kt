/*
 * Draws the stored content inside a lazy list item, handing it the Composer and a flag value taken
 * from the captured `$dirty`.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.listgroups

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

internal class MenuColumnItem(
    private val content: @Composable() (Composer?, Int)->Unit,
    private val `$dirty`: Int,
): (LazyItemScope, Composer?, Int)->Unit{
    /**
     * The infix shr and and have equal precedence and run left to right: a `$dirty` of 118
     * (0b1110110) shifts to 14 and masks to 14, while 48 gives 6. The item scope and p3 are
     * unused.
     */
    override fun invoke(
        p1: LazyItemScope,
        p2: Composer?,
        p3: Int,
    ) {
            // forwards the change bits that belong to the content parameter
            content(p2, `$dirty` shr 3 and 0b1110)
    }

}
