package mw.co.tnm.topup.tnmsmartapp.commoncomponents

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

// Content of the dropdown button's animated area: the caller-provided list.
internal class DropdownButtonMenu(
    private val list: @Composable () -> Unit,
) {
    val content: @Composable AnimatedVisibilityScope.() -> Unit = {
        list()
    }
}
