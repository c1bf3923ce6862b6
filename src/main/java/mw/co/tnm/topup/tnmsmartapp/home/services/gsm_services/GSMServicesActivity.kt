/*
 * Hosts the GSM services screen in a Compose activity. It collects the Hilt-injected view model's
 * UI state and passes it, with the view model's onEvent handler, to GSMServicesScreen. A non-empty
 * error is handed to showMessage with a callback that sends GsmServicesSingletons.primary to the
 * view model.
 */
package mw.co.tnm.topup.tnmsmartapp.home.services.gsm_services

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import dagger.hilt.android.AndroidEntryPoint
import mw.co.tnm.topup.tnmsmartapp.BaseActivity
import mw.co.tnm.topup.tnmsmartapp.commoncomponents.smartAppTopAppBar
import mw.co.tnm.topup.tnmsmartapp.theme.AppTheme

@AndroidEntryPoint
class GSMServicesActivity:BaseActivity() {

    /**
     * Scoped to this activity by viewModels(), so the same instance survives configuration
     * changes.
     */
    private val viewModel : GSMServicesViewModel by viewModels()

    @OptIn(ExperimentalMaterial3Api::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AppTheme {
                Scaffold(topBar = { smartAppTopAppBar(onBackClick = {
                    onBackPressed()
                }, title = "GSM Services", showBackButton = true) }, containerColor = Color.White) {
                Column(
                    modifier = Modifier.padding(it),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {


                    // Collection pauses while the lifecycle is below STARTED, and each new state
                    // recomposes this column.
                    val uiState = viewModel.uiState.collectAsStateWithLifecycle()

                    // This check runs on every recomposition, so showMessage is called each time
                    // the column recomposes while the error stays non-empty.
                    if (uiState.value.error.isNotEmpty()){
                        showMessage(uiState.value.error){
                            viewModel.onEvent(GsmServicesSingletons.primary)
                        }
                    }

                    GSMServicesScreen(uiState.value,viewModel::onEvent)
                }
                }
            }
        }
    }

}
