package mw.co.tnm.topup.tnmsmartapp.commoncomponents

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

// Trailing icon of the auto-complete field: a button whose tap opens or
// closes the suggestion list.
internal class AutoCompleteTrailingIcon(
    private val expanded: MutableState<Boolean>
) {
    val content: @Composable () -> Unit = {
        val state = expanded
        // The handler is rebuilt only when a different state object comes in; otherwise the
        // stored one is reused.
        val onClick = remember(state) { { state.value = !state.value } }
        // The arrow content reads the same expanded object that this handler flips, so the
        // icon direction follows each tap.
        IconButton(onClick, content = AutoCompleteArrowIcon(expanded).content)
    }
}

// Arrow pointing up while the list is open and down while it is closed;
// each vector is built once and cached.
internal class AutoCompleteArrowIcon(
    private val expanded: MutableState<Boolean>
) {
    val content: @Composable () -> Unit = {
        val modifier = Modifier.size(24f.dp)
        var icon: ImageVector?
        if (expanded.value) {
            // The vector is stored in upArrow and built only while that is still null, so later
            // opens reuse it.
            icon = upArrow
            if (icon == null) {
                // The up chevron starts at 8.12, 14.71 and reaches its point at 12, 10.83
                // inside the 24-unit viewport.
                icon = ImageVector.Builder("Rounded.KeyboardArrowUp", 24.0f.dp, 24.0f.dp, 24.0f, 24.0f)
                    .path(fill = SolidColor(Color.Black)) {
                        moveTo(8.12f, 14.71f)
                        lineTo(12.0f, 10.83f)
                        lineToRelative(3.88f, 3.88f)
                        curveToRelative(0.39f, 0.39f, 1.02f, 0.39f, 1.41f, 0.0f)
                        curveToRelative(0.39f, -0.39f, 0.39f, -1.02f, 0.0f, -1.41f)
                        lineTo(12.7f, 8.71f)
                        curveToRelative(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0.0f)
                        lineTo(6.7f, 13.3f)
                        curveToRelative(-0.39f, 0.39f, -0.39f, 1.02f, 0.0f, 1.41f)
                        curveToRelative(0.39f, 0.38f, 1.03f, 0.39f, 1.42f, 0.0f)
                        close()
                    }.build()
                upArrow = icon
            }
        } else {
            // The vector is stored in downArrow and built only while that is still null.
            icon = downArrow
            if (icon == null) {
                // This mirrors the up arrow across y 12: 9.29 = 24 - 14.71 and 13.17 = 24 -
                // 10.83.
                icon = ImageVector.Builder("Rounded.KeyboardArrowDown", 24.0f.dp, 24.0f.dp, 24.0f, 24.0f)
                    .path(fill = SolidColor(Color.Black)) {
                        moveTo(8.12f, 9.29f)
                        lineTo(12.0f, 13.17f)
                        lineToRelative(3.88f, -3.88f)
                        curveToRelative(0.39f, -0.39f, 1.02f, -0.39f, 1.41f, 0.0f)
                        curveToRelative(0.39f, 0.39f, 0.39f, 1.02f, 0.0f, 1.41f)
                        lineToRelative(-4.59f, 4.59f)
                        curveToRelative(-0.39f, 0.39f, -1.02f, 0.39f, -1.41f, 0.0f)
                        lineTo(6.7f, 10.7f)
                        curveToRelative(-0.39f, -0.39f, -0.39f, -1.02f, 0.0f, -1.41f)
                        curveToRelative(0.39f, -0.38f, 1.03f, -0.39f, 1.42f, 0.0f)
                        close()
                    }.build()
                downArrow = icon
            }
        }
        // Each branch assigns a vector before reaching here, so the icon is never null at this
        // call.
        Icon(icon, "arrow", modifier, Color.Black)
    }

    private companion object {
        var upArrow: ImageVector? = null
        var downArrow: ImageVector? = null
    }
}
