/*
 * Callable object that draws one group row by calling GroupItem again with the group, index and
 * flags it captured.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.listgroups

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavHostController
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.data.models.Group

internal class GroupItemContent(
    private val navHostController: NavHostController?,
    private val group: Group,
    private val index: Int,
    private val `$changed`: Int,
    private val `$default`: Int,
): @Composable() (Composer?, Int)->Unit{
    @Composable
    override fun invoke(
        p1: Composer?,
        p2: Int,
    ) {
            // The Composer argument is passed through and the Int argument is ignored; the stored
            // `$changed` is sent with its lowest bit set, and `$default` is passed as stored.
            GroupItem(
                    navHostController = navHostController,
                    group = group,
                    index = index,
                    `$composer` = p1,
                    `$changed` = `$changed` or 0b0001,
                    `$default` = `$default`
            )
    }

}
