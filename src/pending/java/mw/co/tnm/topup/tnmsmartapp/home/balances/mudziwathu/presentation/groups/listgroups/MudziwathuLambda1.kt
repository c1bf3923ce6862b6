/*
 * Implements a four-argument function with a Unit result that takes a value of type h, a u0.e_2
 * value, a composer and an integer of flags. It adds flags to that integer for its first two
 * arguments, then either calls d_2.a with values read through the composer or calls P().
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.listgroups

import androidx.compose.material3.B_2
import androidx.compose.material3.D_2
import androidx.compose.runtime.i_2
import androidx.compose.runtime.m_2
import com.google.accompanist.swiperefresh.d_2
import com.google.accompanist.swiperefresh.h
import kotlin.jvm.functions.Function4

object MudziwathuLambda1 : Function4<h, u0.e_2, i_2, Int, Unit> {
    override operator fun invoke(
        swipeState: h,
        innerPadding: u0.e_2,
        composer: i_2,
        changed: Int) {
        // This value is checked with d() below and passed on as the second argument.
        val triggerDistance = innerPadding.a
        // Mark which arguments changed so the indicator can be skipped when nothing did
        var changed2 = changed
        if (changed and 14 == 0) {
            // If g() returns true, 4 is set, otherwise 2; if both checks here fail, changed2 gains
            // 2 and 16.
            changed2 = changed2 or (
                    if ((composer as m_2).g(swipeState)) 4
                    else 2)
        }
        if (changed and 112 == 0) {
            changed2 = changed2 or (
                    if ((composer as m_2).d(triggerDistance)) 32
                    else 16)
        }
        // The drawing call is skipped only when the masked flags equal 146 and B() returns true;
        // P() is called instead.
        if (changed2 and 731 != 146 || !(composer as m_2).B()) {
            val colorScheme = D_2.a
            val progressBarArrowColor = ((composer as m_2).m(colorScheme) as B_2).a
            // Only the flag bits for the two forwarded arguments, masked by 14 and 112, are passed
            // on.
            d_2.a(
                swipeState,
                triggerDistance,
                null,
                false,
                false,
                false,
                ((composer as m_2).m(colorScheme) as B_2).n,
                progressBarArrowColor,
                null,
                0.0f,
                false,
                0.0f,
                composer, (changed2 and 14) or (changed2 and 112), 0, 3900)
        } else {
            (composer as m_2).P()
        }
    }
}
