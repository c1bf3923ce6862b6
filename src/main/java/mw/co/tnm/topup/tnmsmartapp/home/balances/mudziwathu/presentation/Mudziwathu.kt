/*
 * Hosts the Mudziwathu flow in Compose: it reads the PIN from the launching intent, saves it once
 * through DataStoreManager, and shows NavGraph with the same PIN on a full-screen themed surface.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.compose.rememberNavController
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import mw.co.tnm.topup.tnmsmartapp.BaseActivity
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.data.local.DataStoreManager
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.nav.NavGraph
import mw.co.tnm.topup.tnmsmartapp.theme.AppTheme

@AndroidEntryPoint
class Mudziwathu : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // This is read on every recomposition from the intent that started the activity.
            val pin = intent.getStringExtra("PIN_EXTRA_KEY")
            val context = LocalContext.current
            val scope = rememberCoroutineScope()
            val dataStore = DataStoreManager(context)
            // Store the PIN handed over by the caller
            LaunchedEffect(Unit) {
                // Keyed on Unit, this runs once when the content enters composition, not on each
                // recomposition.
                scope.launch {
                    // A null PIN, which comes from a missing PIN_EXTRA_KEY extra, throws here,
                    // although NavGraph below accepts null.
                    dataStore.savePin(pin!!)
                }
            }
            // The controller is remembered so the back stack survives recomposition.
            val navHostController = rememberNavController()
            AppTheme {
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = MaterialTheme.colorScheme.background
                ) {
                    NavGraph(navHostController, pin)
                }
            }
        }
    }
}
