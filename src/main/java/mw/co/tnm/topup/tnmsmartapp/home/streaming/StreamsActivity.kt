/*
 * Hosts the streams screen. It renders Streams from view-model state collected with lifecycle
 * awareness, passes UI events to the view model's onEvent, and sends the screen's back action to
 * the system back dispatcher.
 */
package mw.co.tnm.topup.tnmsmartapp.home.streaming

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import dagger.hilt.android.AndroidEntryPoint
import mw.co.tnm.topup.tnmsmartapp.BaseActivity

@AndroidEntryPoint
class StreamsActivity : BaseActivity() {

    @JvmField var injected = false

    init {
        addOnContextAvailableListener(StreamingInjector(this, 1))
    }
    
    private val viewModel: StreamingViewModel by viewModels()
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            val uiState by viewModel.uiState.collectAsStateWithLifecycle()
            // Back goes through onBackPressedDispatcher, so any registered back callbacks run
            // before the activity finishes.
            Streams(uiState, events = viewModel::onEvent) {
                onBackPressedDispatcher.onBackPressed()
            }
        }
    }
}
