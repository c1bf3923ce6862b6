package mw.co.tnm.topup.tnmsmartapp.home.balances.smileloyalty

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import mw.co.tnm.topup.tnmsmartapp.BaseActivity
import mw.co.tnm.topup.tnmsmartapp.SmartApp
import mw.co.tnm.topup.tnmsmartapp.theme.AppTheme

/**
 * Redeems Smile points for bundles: lists the Smile bundles the points cover, and Redeem buys one
 * for the number shown on the home screen.
 */
class RedeemPoints : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        val smileRewardViewModel: SmileRewardViewModel by viewModels()
        super.onCreate(savedInstanceState)
        val phone = SmartApp.preferences?.getString("PHONE_NUMBER_KEY", null).orEmpty()
        setContent {
            val state by smileRewardViewModel.uiState.collectAsStateWithLifecycle()
            AppTheme {
                Column(modifier = Modifier.fillMaxSize().padding(16.dp)) {
                    Text(text = "Smile points: ${state.subscriberBalance}", style = MaterialTheme.typography.titleMedium)
                    if (state.errorMessage.isNotEmpty()) {
                        Text(text = state.errorMessage, color = MaterialTheme.colorScheme.error)
                    }
                    if (state.successMessage.isNotEmpty()) {
                        Text(text = state.successMessage)
                    }
                    LazyColumn {
                        items(state.dataBundles + state.voiceBundles + state.smsBundles) { bundle ->
                            Row(modifier = Modifier.fillMaxWidth().padding(vertical = 6.dp), verticalAlignment = Alignment.CenterVertically) {
                                Text(text = "${bundle.name}: ${bundle.pay} points", modifier = Modifier.weight(1f))
                                Button(onClick = { smileRewardViewModel.buyBundle(phone, bundle.cbsCode) }, enabled = !state.isRefreshing) {
                                    Text(text = "Redeem")
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
