/*
 * Click handler that finishes the held Activity when invoked, closing that screen.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.listgroups

import android.app.Activity

internal class FinishActivityClick(
    private val ctx: Activity,
): ()->Unit{
    override fun invoke() {
            ctx.finish()
    }

}
