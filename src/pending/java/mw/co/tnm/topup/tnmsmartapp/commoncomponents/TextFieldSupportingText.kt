package mw.co.tnm.topup.tnmsmartapp.commoncomponents

import androidx.compose.material3.T0_2
import androidx.compose.runtime.i_2
import androidx.compose.runtime.m_2
import androidx.compose.ui.l_2

// Text under the outlined field: the error message when in error, else the
// label.
internal class TextFieldSupportingText(
    private val errorMessage: String,
    private val label: String,
    private val isError: Boolean,
    private val dirty1: Int,
    private val dirty: Int
) : (i_2, Int) -> Unit {
    override fun invoke(composer: i_2, changed: Int) {
        if ((changed and 0xb) == 2 && (composer as m_2).B()) {
            composer.P()
        } else {
            val base = l_2.b
            val composerImpl: m_2
            // Each branch calls U with its own number before its text. Both fall through to the
            // single t(false) below, so a new branch needs its own U call.
            if (isError) {
                composerImpl = composer as m_2
                composerImpl.U(879947778)
                // The bits for errorMessage come from dirty1, and 0x30 adds bits 4 and 5. For
                // example, dirty1 2 gives 50.
                T0_2.b(
                    errorMessage,
                    androidx.compose.foundation.layout.m_2.q(base, 0.0f, 10f, 0.0f, 0.0f, 13),
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composerImpl,
                    dirty1 and 0xe or 0x30,
                    0,
                    131068
                )
            } else {
                composerImpl = composer as m_2
                composerImpl.U(879947856)
                // The label's bits come from dirty shifted right 6, for example dirty 0x80 gives
                // 2, then 0x30 adds 48.
                T0_2.b(
                    label,
                    androidx.compose.foundation.layout.m_2.q(base, 0.0f, 10f, 0.0f, 0.0f, 13),
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composerImpl,
                    dirty shr 6 and 0xe or 0x30,
                    0,
                    131068
                )
            }

            composerImpl.t(false)
        }
    }
}
