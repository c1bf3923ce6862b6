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
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.creategroup.CreateGroupEvent
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.creategroup.RegisterGroupState
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.viewgroup.SectionHeader
import mw.co.tnm.topup.tnmsmartapp.theme.AppColors
import mw.co.tnm.topup.tnmsmartapp.theme.Primary

internal class CreateGroupContent(
  private val animatedProgress: State<Float>,
  private val state: RegisterGroupState,
  private val focusManager: FocusManager,
  private val event: (CreateGroupEvent) -> Unit,
  private val navHostController: NavHostController?,
) {
  val content: @Composable () -> Unit = {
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
          SectionHeader(state.screen.enumName)
          Spacer(Modifier.weight(1f))
          SectionHeader(state.screen.progressString)
        }

        // remember is keyed on the State, so one AnimatedProgress is kept per State rather than
        // rebuilt on every recomposition.
        LinearProgressIndicator(
          remember(animatedProgress) { AnimatedProgress(animatedProgress) },
          Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(10.dp)),
          Primary,
          AppColors.container,
        )
        Spacer(Modifier.height(15.dp))
        // A step change animates whenever state.screen changes.
        AnimatedContent(state.screen, label = "") {
          GroupCreationContent(state, focusManager, event, navHostController).content(it)
        }
      }
  }
}
