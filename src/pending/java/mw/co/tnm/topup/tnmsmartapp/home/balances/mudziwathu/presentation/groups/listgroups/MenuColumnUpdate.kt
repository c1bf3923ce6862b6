/*
 * Callable object that calls MenuColumn again with the modifier, content and flags it captured.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.listgroups

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal class MenuColumnUpdate(
    private val modifier: Modifier,
    private val content: @Composable() (Composer?, Int)->Unit,
    private val `$changed`: Int,
    private val `$default`: Int,
): @Composable() (Composer?, Int)->Unit{
    @Composable
    override fun invoke(
        p1: Composer?,
        p2: Int,
    ) {
            // The given Composer is used and the Int argument is ignored; `$changed` is sent with
            // bit 0 set, while `$default` is passed exactly as stored.
            MenuColumn(
                    modifier = modifier,
                    content = content,
                    `$composer` = p1,
                    `$changed` = `$changed` or 0b0001,
                    `$default` = `$default`
            )
    }

}
