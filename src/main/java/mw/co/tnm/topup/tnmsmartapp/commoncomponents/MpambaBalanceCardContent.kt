package mw.co.tnm.topup.tnmsmartapp.commoncomponents

import mw.co.tnm.topup.tnmsmartapp.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import mw.co.tnm.topup.tnmsmartapp.home.balances.BalanceState
import mw.co.tnm.topup.tnmsmartapp.theme.AppColors

/**
 * Balance card body. A header row holds the label and a clickable description row with an icon,
 * followed by the balance text.
 */
internal class MpambaBalanceCardContent(
  private val viewBalance: () -> Unit,
  private val balanceDescription: String,
  private val state: BalanceState,
) {
  @Composable
  operator fun invoke(`$this$ElevatedCard`: ColumnScope) {
    val modifier = Modifier
    // Only the outer column gets the 18f and 15f padding; every inner row uses the unpadded
    // modifier.
    val paddedModifier = modifier.padding(horizontal = 18.dp, vertical = 15.dp)
    // Outer column
    Column(paddedModifier) {
      // Header row
      Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        val labelColor = AppColors.HintColor
        // labelColor is reused for the balance text.
        Text("MPAMBA BALANCE", style = TextStyle(color = labelColor))
        Spacer(modifier.weight(1f))
        // Remembered click handler, keyed on viewBalance
        // A new MpambaBalanceViewBalanceAction is built only when viewBalance is reported changed or
        // nothing was stored yet. Otherwise the earlier instance is reused.
        val value = remember(viewBalance) { MpambaBalanceViewBalanceAction(viewBalance) }
        val clickableModifier = modifier.clickable(onClick = value)
        // Clickable description row
        Row(clickableModifier, verticalAlignment = Alignment.CenterVertically) {
          val fontWeight = FontWeight.Bold
          val descriptionColor = AppColors.PrimaryColor
          Text(balanceDescription, style = TextStyle(color = descriptionColor, fontWeight = fontWeight))
          Spacer(modifier.width(5.dp))
          // The icon resource switches on whether mpambaBalance is non-empty, the same emptiness test
          // used for the balance text.
          Image(painterResource(if (state.mpambaBalance.length > 0) R.drawable.wallet_balance_shown else R.drawable.wallet_balance_hidden), "")
        }
      }
      Spacer(modifier.height(10.dp))
      // Balance row
      Row(modifier, verticalAlignment = Alignment.Top) {
        val mpambaBalance: String = state.mpambaBalance
        // Empty mpambaBalance shows the "K #,###.##" placeholder instead of blank text.
        val balanceText = if (mpambaBalance.length == 0) "K #,###.##" else mpambaBalance
        // The size built from 22 is used only for the balance text.
        val fontSize = 22.sp
        Text(balanceText, style = TextStyle(color = AppColors.HintColor, fontSize = fontSize, fontWeight = FontWeight.Bold))
      }
    }
  }
}
