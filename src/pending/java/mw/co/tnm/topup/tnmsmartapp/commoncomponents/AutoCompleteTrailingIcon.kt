package mw.co.tnm.topup.tnmsmartapp.commoncomponents

import androidx.compose.animation.core.Z_2
import androidx.compose.material3.V
import androidx.compose.material3.g_2
import androidx.compose.runtime.U
import androidx.compose.runtime.h
import androidx.compose.runtime.i_2
import androidx.compose.runtime.m_2
import androidx.compose.ui.graphics.K_2
import androidx.compose.ui.graphics.q_2
import androidx.compose.ui.l_2
import com.google.android.gms.internal.mlkit_vision_barcode.U3_2
import com.google.android.gms.internal.mlkit_vision_barcode.W3_2

// Trailing icon of the auto-complete field: a button whose tap opens or
// closes the suggestion list.
internal class AutoCompleteTrailingIcon(
    private val expanded: U
) : (i_2, Int) -> Unit {
    override fun invoke(composer: i_2, changed: Int) {
        // The body is skipped only when the changed bits masked with 0xb equal 2 and B() is true.
        // For example, changed 2 or 6 gives 2, but changed 4 gives 0.
        if ((changed and 0xb) == 2 && (composer as m_2).B()) {
            composer.P()
        } else {
            val state = expanded
            val composerImpl = composer as m_2
            composerImpl.U(1157296644)
            val stateChanged = composerImpl.g(state)
            var onClick = composerImpl.K()
            // The handler is rebuilt only when g reports a different state object or K returns the
            // h.a marker. Otherwise the stored one is reused.
            if (stateChanged || onClick === h.a) {
                // The value must hold a Boolean. A null value makes the cast throw when the button
                // is tapped.
                onClick = { state.value = !(state.value as Boolean) }
                composerImpl.f0(onClick)
            }
            // Closes the step opened by U(1157296644) above. Keep the two paired around the
            // caching code.
            composerImpl.t(false)
            // The arrow content reads the same expanded object that this handler flips, so the
            // icon direction follows each tap.
            g_2.f(
                onClick as () -> Unit,
                null,
                false,
                null,
                null,
                androidx.compose.runtime.internal.f_2.b(composerImpl, -2093150662, AutoCompleteArrowIcon(expanded)),
                composerImpl,
                196608,
                30
            )
        }
    }
}

// Arrow pointing up while the list is open and down while it is closed;
// each vector is built once and cached.
internal class AutoCompleteArrowIcon(
    private val expanded: U
) : (i_2, Int) -> Unit {
    override fun invoke(composer: i_2, changed: Int) {
        if ((changed and 0xb) == 2 && (composer as m_2).B()) {
            composer.P()
        } else {
            val modifier = androidx.compose.foundation.layout.U.g(l_2.b, 24f)
            var icon: androidx.compose.ui.graphics.vector.f_2?
            if (expanded.value as Boolean) {
                // The vector is stored in W3_2.a and built only while that is still null, so later
                // opens reuse it.
                icon = W3_2.a
                if (icon == null) {
                    val builder = androidx.compose.ui.graphics.vector.e_2(
                        "Rounded.KeyboardArrowUp",
                        24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96
                    )
                    val fill = K_2(q_2.b)
                    val path = Z_2()
                    val nodes = path.a
                    // The up chevron starts at 8.12, 14.71 and reaches its point at 12, 10.83
                    // inside the 24-unit viewport.
                    nodes.add(androidx.compose.ui.graphics.vector.m_2(8.12f, 14.71f))
                    path.c(12.0f, 10.83f)
                    path.d(3.88f, 3.88f)
                    path.a(0.39f, 0.39f, 1.02f, 0.39f, 1.41f, 0.0f)
                    path.a(0.39f, -0.39f, 0.39f, -1.02f, 0.0f, -1.41f)
                    path.c(12.7f, 8.71f)
                    path.a(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0.0f)
                    path.c(6.7f, 13.3f)
                    path.a(-0.39f, 0.39f, -0.39f, 1.02f, 0.0f, 1.41f)
                    path.a(0.39f, 0.38f, 1.03f, 0.39f, 1.42f, 0.0f)
                    nodes.add(androidx.compose.ui.graphics.vector.i_2.c)
                    androidx.compose.ui.graphics.vector.e_2.a(builder, nodes, fill)
                    icon = builder.b()
                    W3_2.a = icon
                }
            } else {
                // The vector is stored in U3_2.a and built only while that is still null.
                icon = U3_2.a
                if (icon == null) {
                    val builder = androidx.compose.ui.graphics.vector.e_2(
                        "Rounded.KeyboardArrowDown",
                        24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96
                    )
                    val fill = K_2(q_2.b)
                    val path = Z_2()
                    val nodes = path.a
                    // This mirrors the up arrow across y 12: 9.29 = 24 - 14.71 and 13.17 = 24 -
                    // 10.83.
                    nodes.add(androidx.compose.ui.graphics.vector.m_2(8.12f, 9.29f))
                    path.c(12.0f, 13.17f)
                    path.d(3.88f, -3.88f)
                    path.a(0.39f, -0.39f, 1.02f, -0.39f, 1.41f, 0.0f)
                    path.a(0.39f, 0.39f, 0.39f, 1.02f, 0.0f, 1.41f)
                    path.d(-4.59f, 4.59f)
                    path.a(-0.39f, 0.39f, -1.02f, 0.39f, -1.41f, 0.0f)
                    path.c(6.7f, 10.7f)
                    path.a(-0.39f, -0.39f, -0.39f, -1.02f, 0.0f, -1.41f)
                    path.a(0.39f, -0.38f, 1.03f, -0.39f, 1.42f, 0.0f)
                    nodes.add(androidx.compose.ui.graphics.vector.i_2.c)
                    androidx.compose.ui.graphics.vector.e_2.a(builder, nodes, fill)
                    icon = builder.b()
                    U3_2.a = icon
                }
            }
            // Each branch assigns a vector before reaching here, so the icon is never null at this
            // call.
            V.a(icon, "arrow", modifier, q_2.b, composer, 3504, 0)
        }
    }
}
