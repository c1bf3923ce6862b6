package mw.co.tnm.topup.tnmsmartapp.commoncomponents

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import mw.co.tnm.topup.tnmsmartapp.R

/**
 * Captures nothing, so one shared object draws the search icon everywhere.
 */
internal object TextFieldsLambda2 {
    val content: @Composable () -> Unit = {
        run {
            // A null description marks the icon as decorative for accessibility. The test tag lets
            // UI tests find it, and the tint is the current content colour.
            Icon(
                painterResource(R.drawable.ic_menu_search),
                null,
                Modifier.testTag("Search icon"),
                LocalContentColor.current,
            )
        }
    }
}
