package mw.co.tnm.topup.tnmsmartapp.commoncomponents

import androidx.compose.material3.B_2
import androidx.compose.material3.D_2
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import kotlin.jvm.internal.Lambda
import mw.co.tnm.topup.tnmsmartapp.R

/**
 * Captures nothing, so one shared object draws the search icon everywhere.
 */
private object TextFieldsLambda2 : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if (changed and 11 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // A null description marks the icon as decorative for accessibility. The test tag lets
            // UI tests find it, and the tint comes from composer.consume.
            Icon(
                painterResource(R.drawable.ic_menu_search, composer),
                null,
                Modifier.testTag("Search icon"),
                (composer.consume(D_2.a) as B_2).a,
                composer,
                440,
                0
            )
        }
    }
}
