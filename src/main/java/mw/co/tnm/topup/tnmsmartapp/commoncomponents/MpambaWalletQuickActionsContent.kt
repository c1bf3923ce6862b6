package mw.co.tnm.topup.tnmsmartapp.commoncomponents

import mw.co.tnm.topup.tnmsmartapp.R
import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.viewgroup.QuickAction
import mw.co.tnm.topup.tnmsmartapp.theme.AppColors

/**
 * Quick-actions card body: a header row, then a row of three columns. PAY/BUNDLE SHARING,
 * CASHOUT/BUY BUNDLE and SEND MONEY/SCAN TO PAY each get one column with two QuickAction buttons.
 */
internal class MpambaWalletQuickActionsContent(
  private val payBillsAction: () -> Unit,
  private val `$dirty`: Int,
  private val ctx: Context,
  private val withdrawAction: () -> Unit,
  private val sendMoneyAction: () -> Unit,
) {
  @Composable
  operator fun invoke(`$this$ElevatedCard`: ColumnScope) {
    val modifier = Modifier
    val paddedModifier = modifier.padding(horizontal = 18.dp, vertical = 15.dp)
    val context: Context = ctx
    // Outer column
    Column(paddedModifier) {
      // Header row
      Row(modifier) {
        Text("QUICK ACTIONS", style = TextStyle(color = AppColors.HintColor))
        Spacer(modifier.weight(1f))
      }
      // There is a 25f gap between the header and the grid, whereas the buttons within a column
      // are separated by 10f.
      Spacer(modifier.height(25.dp))
      // Inner column holding the action grid
      Column(modifier) {
        // Row of three action columns
        // Only the action row uses a FillElement; every other layout uses the plain modifier.
        Row(modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
          // The three action columns share this alignment, which differs from the outer columns'.
          val actionAlignment = Alignment.CenterHorizontally
          // A single 10f value spaces the two buttons in every column.
          val spacing = 10f
          // PAY, CASHOUT and SEND MONEY handlers are stored and rebuilt only when their action lambda
          // changes or nothing is stored yet. BUNDLE SHARING, BUY BUNDLE and SCAN TO PAY get a new
          // object on each run.
          // First column: PAY and BUNDLE SHARING
          Column(modifier, horizontalAlignment = actionAlignment) {
            val payClick = remember(payBillsAction) { MpambaWalletPayClick(payBillsAction) }
            QuickAction(R.drawable.wallet_pay, 10.sp, "PAY", textColor = colorResource(R.color.wallet_pay_text), onClick = payClick)
            Spacer(modifier.height(spacing.dp))
            QuickAction(R.drawable.wallet_bundle_sharing, 10.sp, "BUNDLE SHARING", textColor = Color.Black,
                onClick = MpambaWalletBundleSharingClick(context))
          }
          // Second column: CASHOUT and BUY BUNDLE
          Column(modifier, horizontalAlignment = actionAlignment) {
            val cashoutClick = remember(withdrawAction) { MpambaWalletCashoutClick(withdrawAction) }
            QuickAction(R.drawable.wallet_cashout, 10.sp, "CASHOUT", textColor = colorResource(R.color.wallet_cashout_text), onClick = cashoutClick)
            Spacer(modifier.height(spacing.dp))
            QuickAction(R.drawable.wallet_buy_bundle, 10.sp, "BUY BUNDLE", textColor = AppColors.HighlightColor,
                onClick = MpambaWalletBuyBundleClick(context))
          }
          // Third column: SEND MONEY and SCAN TO PAY
          Column(modifier, horizontalAlignment = actionAlignment) {
            val sendMoneyClick = remember(sendMoneyAction) { MpambaWalletSendMoneyClick(sendMoneyAction) }
            QuickAction(R.drawable.wallet_send_money, 10.sp, "SEND MONEY", textColor = colorResource(R.color.wallet_send_money_text), onClick = sendMoneyClick)
            Spacer(modifier.height(spacing.dp))
            QuickAction(R.drawable.wallet_scan_to_pay, 10.sp, "SCAN TO PAY", textColor = AppColors.PrimaryColor,
                onClick = MpambaWalletScanToPayClick(context))
          }
        }
      }
    }
  }
}
