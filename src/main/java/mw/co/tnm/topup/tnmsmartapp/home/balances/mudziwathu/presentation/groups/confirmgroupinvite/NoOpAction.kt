/*
 * Shared zero-argument action that does nothing, for callbacks needing no effect.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.confirmgroupinvite

object NoOpAction: Function0<Unit>{
    override fun invoke() {}
}
