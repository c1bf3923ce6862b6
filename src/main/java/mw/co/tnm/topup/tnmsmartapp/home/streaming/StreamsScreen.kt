/*
 * Renders the football streaming list screen with Jetpack Compose. Streams requests data once
 * through the events callback, then shows either a loading panel or the scaffold built by
 * StreamsScaffoldLambda from the same state and callbacks. Two dialogs sit after that content, one
 * for errors and one for an empty result. StreamingItem draws one match card and uses
 * LiveStreamingIcon as its pulsing marker.
 */
package mw.co.tnm.topup.tnmsmartapp.home.streaming

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import mw.co.tnm.topup.tnmsmartapp.commoncomponents.successDialog
import mw.co.tnm.topup.tnmsmartapp.data.models.streaming.Stream
import mw.co.tnm.topup.tnmsmartapp.theme.AppColors
import mw.co.tnm.topup.tnmsmartapp.theme.AppTheme

/**
 * Draws a ring with a filled dot inside it. Only the dot's alpha animates, and isLive picks
 * between activeColor and inactiveColor.
 */
@Composable
fun LiveStreamingIcon(
    modifier: Modifier = Modifier,
    isLive: Boolean,
    activeColor: Color = AppColors.primary,
    inactiveColor: Color = Color(0xFFFFA500),
) {
    // Pulses between 0.5 and 0.7 while live, otherwise stays at 0.5
    val alpha: State<Float> = if (isLive) {
        val transition = rememberInfiniteTransition(label = "")
        transition.animateFloat(
            0.5f,
            0.7f,
            infiniteRepeatable(
                tween(500, 2, FastOutSlowInEasing),
                RepeatMode.Reverse
            ),
            label = ""
        )
    } else {
        animateFloatAsState(0.5f, label = "")
    }
    val color = if (isLive) {
        activeColor
    } else inactiveColor


    // Sizes below scale from size.width. At 24 dp the ring radius is 12 dp, the ring's stroke is
    // about 6.9 dp wide (24 / 3.5) and the dot radius is 6 dp.
    Canvas(modifier = modifier.size(24.dp)) {
        // A stroke is centred on its radius, so about half the ring's width lies past the canvas
        // edge. Dash intervals of 96 on and 0 off leave no gaps, so the ring draws as a solid
        // band.
        drawCircle(
            color = color, radius = size.width / 2f, style = Stroke(
                width = size.width / 3.5f, pathEffect = PathEffect.dashPathEffect(
                    floatArrayOf(
                        96f, 0f
                    ), 0f
                )
            )
        )
        // Reading alpha.value inside the draw block means each animation frame only redraws this
        // dot, without recomposing.
        drawCircle(
            color = color.copy(alpha = alpha.value),
            radius = size.width / 4f
        )
    }
}

/**
 * The whole card calls openStream when tapped. The row splits its width 1:4, so the LIVE marker
 * column takes a fifth and the team names and start date take the rest.
 */
@Composable
fun StreamingItem(stream: Stream, openStream: () -> Unit) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 10.dp, vertical = 15.dp)
            .clickable(onClick = openStream),
        shape = RoundedCornerShape(5.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.background),
        border = BorderStroke(1.5.dp, AppColors.container)
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            Row(
                modifier = Modifier
                    .padding(10.dp)
                    .fillMaxWidth()
            ) {
                Column(
                    modifier = Modifier.weight(1f),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Center
                ) {
                    Text(
                        "LIVE",
                        color = AppColors.grey,
                        fontSize = 12.sp,
                        modifier = Modifier.padding(bottom = 10.dp)
                    )
                    // Every card passes a constant true here, so each one shows the red pulsing
                    // marker.
                    LiveStreamingIcon(isLive = true, activeColor = AppColors.red)
                }
                Column(modifier = Modifier.weight(4f)) {
                    Text(
                        "${stream.team_one.name} VS ${stream.team_two.name}",
                        color = AppColors.grey,
                        fontSize = 12.sp
                    )
                    Text(
                        stream.formatted_start_date,
                        color = AppColors.grey,
                        fontSize = 10.sp,
                        modifier = Modifier.padding(top = 5.dp)
                    )
                }
            }
        }
    }
}

@Composable
fun Streams(
    state: StreamingState, events: (StreamingEvents) -> Unit, onBackPressed: () -> Unit
) {
    // Keyed on Unit, so the altInstance event is sent once when Streams enters composition and not
    // again on recomposition.
    LaunchedEffect(Unit) {
        events(StreamingPolicy.altInstance)
    }
    val context = LocalContext.current
    AppTheme {
        Column(modifier = Modifier.fillMaxSize()) {
            // While loading, a full-screen backdrop with a centred 330 by 140 dp white panel
            // replaces the scaffold entirely.
            if (state.isLoading) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(AppColors.backdrop),
                    contentAlignment = Alignment.Center
                ) {
                    Box(
                        modifier = Modifier
                            .size(330.dp, 140.dp)
                            .background(Color.White, RoundedCornerShape(4.dp)),
                    ) {
                        Column(
                            modifier = Modifier
                                .padding(10.dp)
                                .fillMaxSize(),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            CircularProgressIndicator(color = AppColors.primary)
                            Spacer(modifier = Modifier.height(20.dp))
                            Text(
                                text = "Loading...",
                                color = AppColors.black,
                                fontSize = 13.sp
                            )
                        }
                    }
                }
            } else {
                // StreamsScaffoldLambda returns a function value, and the trailing () invokes it
                // at once inside this Column.
                StreamsScaffoldLambda(onBackPressed, state, events, context)()
            }
        }
    }

    // These dialogs sit outside AppTheme. The error dialog shows whenever errorMessage is
    // non-empty, even during loading, and confirming it sends the defaultInstance event. The
    // empty-list dialog below requires an empty errorMessage, so the two dialogs never show
    // together.
    successDialog(
        show = state.errorMessage.isNotEmpty(), message = state.errorMessage
    ) {
        events(StreamingPolicy.defaultInstance)
    }

    // Shown while idle with no streams and no error. Confirming it leaves the screen through
    // onBackPressed.
    successDialog(
        show = !state.isLoading && state.errorMessage.isEmpty() && state.streams.isEmpty(),
        message = "There are no Football matches available for streaming"
    ) {
        onBackPressed.invoke()
    }
}
