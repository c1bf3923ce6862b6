package mw.co.tnm.topup.tnmsmartapp.commoncomponents

import androidx.compose.material3.T0_2
import androidx.compose.material3.X0_2
import androidx.compose.material3.Z0
import androidx.compose.runtime.B0_2
import androidx.compose.runtime.i_2
import androidx.compose.runtime.m_2

// Label of the search field: the label text in a style from the current
// typography.
internal class SearchFieldLabel(
    private val label: String,
    private val dirty: Int
) : (i_2, Int) -> Unit {
    override fun invoke(composer: i_2, changed: Int) {
        // This skips only when changed masked with 0xb is 2 and B() is true.
        if ((changed and 0xb) == 2 && (composer as m_2).B()) {
            composer.P()
        } else {
            val typography: B0_2 = Z0.a
            // The label's bits sit at bits 7 to 9 of dirty. For example, dirty 0x80 shifted right
            // 6 and masked with 0xe gives 2.
            T0_2.b(
                label,
                null,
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
                ((composer as m_2).m(typography) as X0_2).k,
                composer,
                dirty shr 6 and 0xe,
                0,
                65534
            )
        }
    }
}
