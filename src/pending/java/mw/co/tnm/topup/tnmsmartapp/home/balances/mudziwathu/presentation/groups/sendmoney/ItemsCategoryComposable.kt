/*
 * Stores the arguments of an ItemsCategory call so the call can be run later as a function of a
 * Composer and an Int.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.sendmoney

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

import kotlin.jvm.functions.Function2

internal class ItemsCategoryComposable(
    private val title: String,
    private val onSelect: (String) -> Unit,
    private val `$$changed`: Int,
) : Function2<Composer, Int, Unit> {
    @Composable
    override fun invoke(p1: Composer, p2: Int) {
        // The stored $$changed value gets 1 set by bitwise or before the call, and the Int p2
        // passed in is not used.
        ItemsCategory(title, onSelect, p1, `$$changed` or 1)
    }
}
