package mw.co.tnm.topup.tnmsmartapp.commoncomponents

import androidx.compose.material3.g_2
import androidx.compose.runtime.U
import androidx.compose.runtime.h
import androidx.compose.runtime.i_2
import androidx.compose.runtime.m_2

// Trailing icon of a password field: a button that shows or hides the
// password.
internal class PasswordToggleIcon(
    private val password: U
) : (i_2, Int) -> Unit {
    override fun invoke(composer: i_2, changed: Int) {
        if ((changed and 0xb) == 2 && (composer as m_2).B()) {
            composer.P()
        } else {
            val state = password
            val composerImpl = composer as m_2
            composerImpl.U(1157296644)
            val stateChanged = composerImpl.g(state)
            var onClick = composerImpl.K()
            // The handler is rebuilt only when g reports a different state object or K returns the
            // h.a marker.
            if (stateChanged || onClick === h.a) {
                onClick = PasswordToggleIconClick(state)
                composerImpl.f0(onClick)
            }
            composerImpl.t(false)
            g_2.f(
                onClick as () -> Unit,
                null,
                false,
                null,
                null,
                TextFieldSingletons.passwordIcon,
                composerImpl,
                196608,
                30
            )
        }
    }
}

internal class PasswordToggleIconClick(
    private val password: U
) : () -> Unit {
    override fun invoke() {
        // The value must hold a Boolean. A null value makes the cast throw on tap.
        password.value = !(password.value as Boolean)
    }
}
