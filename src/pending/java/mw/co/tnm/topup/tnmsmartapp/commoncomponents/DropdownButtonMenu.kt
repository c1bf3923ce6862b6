package mw.co.tnm.topup.tnmsmartapp.commoncomponents

import androidx.compose.animation.f_2
import androidx.compose.runtime.i_2

// Content of the dropdown button's animated area: the caller-provided list.
internal class DropdownButtonMenu(
    private val list: (i_2, Int) -> Unit,
    private val dirty: Int
) : (f_2, i_2, Int) -> Unit {
    override fun invoke(
        scope: f_2,
        composer: i_2,
        changed: Int
    ) {
        // scope and changed are ignored. The list's bits come from bits 16 to 18 of dirty, for
        // example dirty 0x20000 gives 4.
        list.invoke(
            composer,
            dirty shr 15 and 0xe
        )
    }
}
