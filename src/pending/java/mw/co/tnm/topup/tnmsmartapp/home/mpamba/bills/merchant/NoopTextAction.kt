package mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.merchant

import androidx.compose.foundation.text.t_2

object NoopTextAction : (t_2) -> Unit {
    /**
     * Accepts its argument and does nothing with it.
     */
    override fun invoke(scope: t_2) {}
}
