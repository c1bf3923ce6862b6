/*
 * Adds exactly one item to the lazy list, so all of the content is placed as a single item rather
 * than one item per entry.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.listgroups

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

internal class MenuColumnLazy(
    private val content: @Composable() (Composer?, Int)->Unit,
    private val `$dirty`: Int,
): (LazyListScope)->Unit{
    override fun invoke(p1: LazyListScope) {
            // No key or content type is given, so the item uses the defaults of
            // LazyListScope.item.
            p1.item(
                    content = MenuColumnItem(
                            content = content,
                            `$dirty` = `$dirty`
                    )
            )
    }

}
