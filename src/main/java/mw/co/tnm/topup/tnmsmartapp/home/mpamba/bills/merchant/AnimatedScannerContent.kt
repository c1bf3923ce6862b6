/*
 * Renders the live QR scanner as animated content: a 170 dp camera preview with a red scan line
 * sweeping up and down over it. A tap anywhere on the box is sent as merchantOptionFour.
 * PreviewViewFactory creates the preview, stores it in the shared previewView reference and sends
 * QrCodeScannerAction. OffsetIndicatorDraw draws the line from an infinite transition.
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.merchant

import android.content.Context
import androidx.camera.view.PreviewView
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.LinearEasing
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.LifecycleOwner
import kotlin.jvm.internal.Ref

class AnimatedScannerContent(
    private val event: (MerchantOption) -> Unit,
    private val dirty: Int,
    private val context: Context,
    private val previewView: Ref.ObjectRef<PreviewView>,
    private val lifecycleOwner: LifecycleOwner
) : @Composable (AnimatedVisibilityScope) -> Unit {
    @Composable
    override fun invoke(contentAnimation: AnimatedVisibilityScope) {
        // One size for the box, the preview and the canvas, so the scan line's travel matches the
        // preview exactly.
        val layoutDp = 170.dp
        // Kept across recompositions while event stays the same. pointerInput is keyed on this
        // instance, so a new event restarts tap detection with the new handler.
        val scanContent = remember(event) { QrCodeScanContent(event) }
        Box(modifier = Modifier.size(layoutDp)
            .pointerInput(
                Unit,
                scanContent
            )
            , contentAlignment = Alignment.Center) {
            AndroidView(
                factory = PreviewViewFactory(
                    previewView,
                    event,
                    context,
                    lifecycleOwner
                ),
                modifier = Modifier.size(layoutDp)
            )
            // Scan line travels the full height of the preview, in pixels
            val layoutPx = layoutDp.value * context.resources.displayMetrics.density
            val infiniteTransition = rememberInfiniteTransition(label = "")
            // Goes from 0 to layoutPx in 1000 ms at constant speed, then back, forever. At density
            // 2.0, layoutPx is 340, so the line moves 0.34 px per ms.
            val offsetY = infiniteTransition.animateFloat(
                initialValue = 0f,
                targetValue = layoutPx,
                animationSpec = infiniteRepeatable(
                    animation = tween(
                        durationMillis = 1000,
                        easing = LinearEasing
                    ),
                    repeatMode = RepeatMode.Reverse
                ),
                label = ""
            )

            // Keyed on the State object, not its value, so the callback is built once and reads
            // the current offset on every frame.
            val indicatorDraw = remember(offsetY) { OffsetIndicatorDraw(offsetY) }
            // Declared after the preview inside the Box, so it draws on top of it at the same
            // size.
            Canvas(
                modifier = Modifier.size(layoutDp).align(Alignment.Center),
                onDraw = indicatorDraw
            )
        }
    }

}
