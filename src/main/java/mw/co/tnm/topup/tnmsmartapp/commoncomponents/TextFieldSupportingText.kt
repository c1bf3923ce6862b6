/*
 * Chooses the text under a field by the captured isError flag, showing errorMessage or label with
 * the same 10 dp top padding.
 */
package mw.co.tnm.topup.tnmsmartapp.commoncomponents

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Text under the outlined field: the error message when in error, else the
// label.
internal class TextFieldSupportingText(
    private val errorMessage: String,
    private val label: String,
    private val isError: Boolean,
) {
    /**
     * The fields are fixed at construction, so changing the shown text needs a new instance.
     */
    val content: @Composable () -> Unit = {
        val base = Modifier
        if (isError) {
            Text(
                errorMessage,
                base.padding(top = 10f.dp),
            )
        } else {
            Text(
                label,
                base.padding(top = 10f.dp),
            )
        }
    }
}
