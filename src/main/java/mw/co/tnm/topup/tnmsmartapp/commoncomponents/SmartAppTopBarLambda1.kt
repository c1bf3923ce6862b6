/*
 * Supplies composable content that shows a back icon described as "back". The icon's vector is
 * built once and cached in the object's field, so later compositions reuse the same ImageVector.
 */
package mw.co.tnm.topup.tnmsmartapp.commoncomponents

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

internal object SmartAppTopBarLambda1 {
    // Back arrow vector, built on first use and reused afterwards
    private var backIcon: ImageVector? = null

    val content: @Composable () -> Unit = {
        run {
            var mBackIcon: ImageVector? = backIcon
            // Null until some run stores a vector below; later runs skip straight to drawing the
            // icon.
            if (mBackIcon == null) {
                // Declared at 24 by 24 dp over a 24 by 24 viewport, so one path unit maps to one
                // dp; the single path is filled solid black.
                mBackIcon = ImageVector.Builder(
                    name = "Filled.ArrowBack",
                    defaultWidth = 24.dp,
                    defaultHeight = 24.dp,
                    viewportWidth = 24f,
                    viewportHeight = 24f
                )
                    .addPath(
                        pathData = listOf(
                            PathNode.MoveTo(20f, 11f),
                            PathNode.HorizontalTo(7.83f),
                            PathNode.RelativeLineTo(5.59f, -5.59f),
                            PathNode.LineTo(12f, 4f),
                            PathNode.RelativeLineTo(-8f, 8f),
                            PathNode.RelativeLineTo(8f, 8f),
                            PathNode.RelativeLineTo(1.41f, -1.41f),
                            PathNode.LineTo(7.83f, 13f),
                            PathNode.HorizontalTo(20f),
                            PathNode.RelativeVerticalTo(-2f),
                            PathNode.Close
                        ),
                        fill = SolidColor(Color.Black)
                    ).build()
                // Stored before drawing so the next composition finds the built vector; the local
                // copy is what gets drawn now.
                backIcon = mBackIcon
            }
            // Modifier and tint are left to their defaults (default flags 12)
            Icon(
                mBackIcon,
                "back",
                Modifier,
            )
        }
    }
}
