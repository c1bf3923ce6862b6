/*
 * Draws the create-group wizard frame through the supplied Composer. The frame has a header row
 * with the current screen's name and progress text, a rounded progress bar driven by an animated
 * float, and an animated area that swaps the step content when state.screen changes. The step
 * content itself comes from GroupCreationContent, which receives the same state, focus manager,
 * event handler, controller and dirty flags. Because everything is emitted through the Composer,
 * invoke must be called during composition.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.creategroup.screens

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.q_2
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import kotlin.jvm.functions.Function2
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.creategroup.CreateGroupAction
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.creategroup.RegisterGroupState
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.viewgroup.SectionHeader
import mw.co.tnm.topup.tnmsmartapp.theme.Primary

internal class CreateGroupContent(
  private val animatedProgress: State<Float>,
  private val state: RegisterGroupState,
  private val focusManager: FocusManager,
  private val event: (CreateGroupAction) -> Unit,
  private val dirty: Int,
  private val navHostController: NavHostController?,
) : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, p1: Int) {
    // Drawing happens when p1 masked by 11 is not 2, or when the composer is not skipping;
    // otherwise skipToGroupEnd keeps the previous output. For example, p1 = 2 while skipping
    // skips, and p1 = 3 gives 3, so it always draws.
    if (p1 and 11 != 2 || !composer.skipping) {
      Column(
        Modifier
          .fillMaxSize()
          .padding(
            start = 10.dp,
            top = 15.dp,
            end = 10.dp,
          ),
      ) {
        Row(modifier = Modifier.padding(bottom = 10.dp)) {
          SectionHeader(state.screen.enumName, composer, 0)
          // The weighted spacer takes the leftover width, which pushes the progress text to the
          // right edge of the row.
          Spacer(Modifier.weight(1f))
          SectionHeader(state.screen.progressString, composer, 0)
        }

        // Keying remember on animatedProgress keeps one AnimatedProgress per State object, so the
        // indicator reads the latest value each time it calls the lambda and no new wrapper is
        // built on recomposition.
        LinearProgressIndicator(
          remember(animatedProgress) { AnimatedProgress(animatedProgress) },
          Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(10.dp)),
          Primary,
          q_2.d,
        )
        Spacer(Modifier.height(15.dp))
        // The transition runs whenever state.screen changes. Each displayed screen is drawn from
        // its own lambda argument rather than from state.screen, so outgoing content keeps its
        // step while it animates out.
        AnimatedContent(state.screen, label = "") {
          GroupCreationContent(state, focusManager, event, navHostController, dirty)
            .invoke(
              it,
              composer,
              0,
            )
        }
      }
    } else composer.skipToGroupEnd()
  }
}
