package mw.co.tnm.topup.tnmsmartapp.home.balances.smileloyalty

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import mw.co.tnm.topup.tnmsmartapp.BaseActivity
import mw.co.tnm.topup.tnmsmartapp.SmartApp
import mw.co.tnm.topup.tnmsmartapp.commoncomponents.smartAppTopAppBar
import mw.co.tnm.topup.tnmsmartapp.commoncomponents.twoOptionsDialog
import mw.co.tnm.topup.tnmsmartapp.data.models.bundles.Bundle as SmileBundle
import mw.co.tnm.topup.tnmsmartapp.theme.AppTheme

/**
 * Redeems Smile points for bundles (written from its callers, the smile reward sheet's Bundles row and
 * SmileRewardViewModel): the Smile bundles the points cover through SmileBundles; a tap on one asks to
 * redeem it, for the number signed in, and a pull reloads the list.
 */
class RedeemPoints : BaseActivity() {

	override fun onCreate(savedInstanceState: Bundle?) {
		val smileRewardViewModel: SmileRewardViewModel by viewModels()
		super.onCreate(savedInstanceState)
		val phone = SmartApp.preferences?.getString("PHONE_NUMBER_KEY", null).orEmpty()
		setContent {
			val state by smileRewardViewModel.uiState.collectAsStateWithLifecycle()
			var selected by remember { mutableStateOf<SmileBundle?>(null) }
			val buyBundle: (SmileBundle) -> Unit = { smileRewardViewModel.buyBundle(phone, it.cbsCode) }
			AppTheme {
				Column(modifier = Modifier.fillMaxSize()) {
					smartAppTopAppBar(title = "Smile Reward", onBackClick = { finish() })
					Column(modifier = Modifier.padding(horizontal = 16.dp)) {
						Text(text = "Smile points: ${state.subscriberBalance}", style = MaterialTheme.typography.titleMedium)
						if (state.errorMessage.isNotEmpty()) {
							Text(text = state.errorMessage, color = MaterialTheme.colorScheme.error)
						}
						if (state.successMessage.isNotEmpty()) {
							Text(text = state.successMessage)
						}
					}
					// A pull (ClearErrorState) clears the error and loads the bundles again.
					SmileBundles({ selected = it }, state.dataBundles + state.voiceBundles + state.smsBundles, state,
						{ smileRewardViewModel.getSmileBundles() }, buyBundle)
				}
				selected?.let { bundle ->
					twoOptionsDialog(true, "Redeem ${bundle.name} for ${bundle.pay} points?",
						onConfirm = { selected = null; buyBundle(bundle) },
						onDismiss = { selected = null })
				}
			}
		}
	}
}
