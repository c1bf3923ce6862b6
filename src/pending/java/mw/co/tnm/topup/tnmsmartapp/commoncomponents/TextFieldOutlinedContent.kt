/*
 * Stores the sixteen arguments of one call, including the optional leading and trailing icons, so
 * TextFieldOutlined can be called again with them and a given composer.
 */
package mw.co.tnm.topup.tnmsmartapp.commoncomponents

import androidx.compose.foundation.text.u_2
import androidx.compose.runtime.i_2
import androidx.compose.ui.o_2

// Recomposes TextFieldOutlined with the captured arguments.
internal class TextFieldOutlinedContent(
    private val modifier: o_2,
    private val value: String,
    private val label: String,
    private val isPassword: Boolean,
    private val imeAction: Int,
    private val keyboardActions: u_2,
    private val keyboardType: Int,
    private val onValueChange: (String) -> Unit,
    private val isError: Boolean,
    private val enabled: Boolean,
    private val errorMessage: String,
    private val leadingIcon: ((i_2, Int) -> Unit)?,
    private val trailingIcon: ((i_2, Int) -> Unit)?,
    private val changed: Int,
    private val changed1: Int,
    private val defaultMask: Int
) : (i_2, Int) -> Unit {
    override fun invoke(composer: i_2, recomposeChanged: Int) {
        // The arguments keep their captured order; of the two change values only changed gets its
        // lowest bit set (6 becomes 7), while changed1 and defaultMask go through as stored, and
        // null icons stay null.
        TextFieldOutlined(
            modifier,
            value,
            label,
            isPassword,
            imeAction,
            keyboardActions,
            keyboardType,
            onValueChange,
            isError,
            enabled,
            errorMessage,
            leadingIcon,
            trailingIcon,
            composer,
            changed or 0x1,
            changed1,
            defaultMask
        )
    }
}
