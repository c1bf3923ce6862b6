package mw.co.tnm.topup.tnmsmartapp.commoncomponents

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

// Trailing icon of a password field: a button that shows or hides the
// password.
internal class PasswordToggleIcon(
    private val password: MutableState<Boolean>
) {
    val content: @Composable () -> Unit = {
        val state = password
        // The handler is rebuilt only when a different state object comes in.
        val onClick = remember(state) { PasswordToggleIconClick(state) }
        IconButton(onClick) {
            Icon(Icons.Filled.Lock, null)
        }
    }
}

internal class PasswordToggleIconClick(
    private val password: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        password.value = !password.value
    }
}
