/*
 * Draws the "Filled.Add" vector icon through V.a with the description "add trip". The icon is kept
 * in the static field O3_2.a. A composition that finds that field null builds the icon from a
 * fixed list of path nodes and stores it there, and later compositions reuse the stored value.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.creategroup.screens

import androidx.compose.animation.core.Z_2
import androidx.compose.material3.V
import androidx.compose.runtime.i_2
import androidx.compose.runtime.m_2
import androidx.compose.ui.graphics.K_2
import androidx.compose.ui.graphics.q_2
import androidx.compose.ui.graphics.vector.E_2
import androidx.compose.ui.graphics.vector.k_2
import androidx.compose.ui.graphics.vector.z_2
import com.google.android.gms.internal.mlkit_vision_barcode.O3_2

object AddMembersScreenLambda3 : Function2<i_2, Int, Unit> {
    override fun invoke(composer: i_2, changed: Int) {
        // When (changed and 0xb) equals 2 and B() returns true, only P() runs, so on that call the
        // icon is neither built nor drawn.
        if ((changed and 0xb) == 2 && (composer as m_2).B()) {
            (composer as m_2).P()

        } else {
            var icon = O3_2.a
            // Lazily builds and caches the "add" vector icon
            if (icon == null) {
                val materialIcon = androidx.compose.ui.graphics.vector.e_2(
                    "Filled.Add",
                    24.0f,
                    24.0f,
                    24.0f,
                    24.0f,
                    0L,
                    0,
                    false,
                    96
                )

                val emptyPath = E_2.a
                val fill = K_2(q_2.b)
                val pathBuilder = Z_2()
                // nodes is pathBuilder.a itself, so the direct add calls and the builder's b and e
                // calls all work through the same builder; keep their order as written.
                val nodes = pathBuilder.a
                nodes.add(androidx.compose.ui.graphics.vector.m_2(19.0f, 13.0f))
                pathBuilder.b(-6.0f)
                pathBuilder.e(6.0f)
                pathBuilder.b(-2.0f)
                pathBuilder.e(-6.0f)
                nodes.add(k_2(5.0f))
                pathBuilder.e(-2.0f)
                pathBuilder.b(6.0f)
                nodes.add(z_2(5.0f))
                pathBuilder.b(2.0f)
                pathBuilder.e(6.0f)
                pathBuilder.b(6.0f)
                pathBuilder.e(2.0f)
                nodes.add(androidx.compose.ui.graphics.vector.i_2.c)
                androidx.compose.ui.graphics.vector.e_2.a(materialIcon, nodes, fill)
                // The icon is taken from materialIcon only after e_2.a has been given the finished
                // node list and fill, and it is stored before drawing so the next call skips the
                // build.
                icon = materialIcon.b()
                O3_2.a = icon
            }
            V.a(icon, "add trip", null, 0L, composer, 48, 12)
        }
    }

}
