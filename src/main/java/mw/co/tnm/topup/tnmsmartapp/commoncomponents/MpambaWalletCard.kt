package mw.co.tnm.topup.tnmsmartapp.commoncomponents

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ElevatedCard
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.viewmodel.compose.viewModel
import mw.co.tnm.topup.tnmsmartapp.home.balances.BalanceState
import mw.co.tnm.topup.tnmsmartapp.home.balances.BalancesViewModel

/**
 * The wallet card, as its restart lambda (MpambaWalletCardUpdate) calls it: the balance card, its
 * state from the host's BalancesViewModel, then the quick actions (MpambaWalletQuickActionsContent).
 * The empty handlers are the defaults.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun MpambaWalletCard(
	modifier: Modifier = Modifier,
	viewBalance: () -> Unit = MpambaWalletCardNoOpAction1,
	balanceDescription: String = "",
	withdrawAction: () -> Unit = MpambaWalletCardNoOpAction2,
	payBillsAction: () -> Unit = MpambaWalletCardNoOpAction3,
	sendMoneyAction: () -> Unit = MpambaWalletCardNoOpAction4,
	mudziwathu: () -> Unit = MpambaWalletCardNoOpAction5,
	fragmentManager: FragmentManager,
) {
	val state by viewModel<BalancesViewModel>().balanceStateFlow.collectAsState()
	Column(modifier.padding(10.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
		MpambaBalanceCard(viewBalance, balanceDescription, state)
		ElevatedCard(Modifier.fillMaxWidth()) { MpambaWalletQuickActionsContent(payBillsAction, 0, LocalContext.current, withdrawAction, sendMoneyAction)(this) }
	}
}

/** The balance card: MpambaBalanceCardContent in an elevated card. */
@Composable
fun MpambaBalanceCard(viewBalance: () -> Unit = MpambaBalanceCardNoOpAction, balanceDescription: String, state: BalanceState) {
	ElevatedCard(Modifier.fillMaxWidth()) { MpambaBalanceCardContent(viewBalance, balanceDescription, state)(this) }
}
