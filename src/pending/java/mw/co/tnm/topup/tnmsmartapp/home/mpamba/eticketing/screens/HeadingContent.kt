/*
 * Draws Heading with the stored text, passing the stored changed flags with their lowest bit set;
 * the Int argument is ignored.
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba.eticketing.screens

import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function2

internal class HeadingContent(
    private val heading: String,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, p1: Int) {
        Heading(heading, composer, changed or 1)
    }

}
