/*
 * An Android activity that shows the Smile reward merchandise flow in Compose. It collects the
 * view model's state for the UI and passes that state, plus the view model's event handler, to
 * SmileRewardNavGraph. When the graph asks to leave, the activity hands that back press to the
 * system dispatcher.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.smileloyalty.merchandise

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.compose.rememberNavController
import dagger.hilt.android.AndroidEntryPoint
import mw.co.tnm.topup.tnmsmartapp.BaseActivity
import mw.co.tnm.topup.tnmsmartapp.home.balances.smileloyalty.nav.SmileRewardNavGraph
import mw.co.tnm.topup.tnmsmartapp.theme.AppTheme

@AndroidEntryPoint
class RedeemMerchandise : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // viewModels() is lazy, so the view model is only created when setContent first reads it,
        // which happens after super.onCreate.
        val smileMerchandiseViewModel: SmileMerchandiseViewModel by viewModels()
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContent {
            val navHostController = rememberNavController()
            // collectAsStateWithLifecycle collects only while the activity is at least started, so
            // the UI stops reading state in the background.
            val state by smileMerchandiseViewModel.stateFlow.collectAsStateWithLifecycle()
            val events = smileMerchandiseViewModel::onEvent

            AppTheme {
                SmileRewardNavGraph(navHostController, state, events) {
                    // The nav graph calls this lambda to leave, and the dispatcher runs the normal
                    // back handling.
                    onBackPressedDispatcher.onBackPressed()
                }
            }
        }
    }
}
