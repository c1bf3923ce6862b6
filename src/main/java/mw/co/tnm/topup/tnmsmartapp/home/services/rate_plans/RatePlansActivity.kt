/*
 * Hosts the rate plans screen in a Compose scaffold whose top bar has a back button that calls
 * onBackPressed. The view model's state flow is collected with lifecycle awareness, and each state
 * is passed to RatePlansScreen together with the view model's onEvent. A non-empty error is shown
 * through showMessage, whose callback sends RatePlansSingletons.secondary to the view model.
 * Yes/no prompts show state.confirmationMessage, and each button routes its event back through
 * onEvent.
 */
package mw.co.tnm.topup.tnmsmartapp.home.services.rate_plans

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import dagger.hilt.android.AndroidEntryPoint
import mw.co.tnm.topup.tnmsmartapp.BaseActivity
import mw.co.tnm.topup.tnmsmartapp.R
import mw.co.tnm.topup.tnmsmartapp.commoncomponents.smartAppTopAppBar
import mw.co.tnm.topup.tnmsmartapp.theme.AppTheme

/***
 * An [BaseActivity] that provides rate plans feature.
 */
@AndroidEntryPoint
class RatePlansActivity : BaseActivity() {

    /**
     * Declares [RatePlansViewModel] to manage the data for the rate plans
     * and handle the business logic for rate plans screen.
     */
    private val viewModel: RatePlansViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AppTheme {
                Scaffold(
                    topBar = {
                        smartAppTopAppBar(
                            title = getString(R.string.agulu),
                            showBackButton = true,
                            onBackClick = { onBackPressed() }
                        )
                    },
                    containerColor = Color.White,
                ) { paddingValues ->
                    Column(modifier= Modifier.padding(paddingValues)) {
                        // With its default setting, collectAsStateWithLifecycle collects only
                        // while the activity is at least STARTED, so state updates are not
                        // processed while the screen is in the background.
                        val state by viewModel.stateFlow.collectAsStateWithLifecycle()
                        val onEvent = viewModel::onEvent

                        // Keyed on the error text, so the effect restarts only when the text
                        // changes; a later state carrying an identical error will not show the
                        // message again.
                        LaunchedEffect(state.error) {
                            // An empty string means there is no error to show.
                            if (state.error.isNotEmpty()) {
                                showMessage(state.error) {
                                    viewModel.onEvent(RatePlansSingletons.secondary)
                                }
                            }
                        }

                        // The yes/no lambda reads state.confirmationMessage when it is called, so
                        // it uses the latest state, while RatePlansScreen decides which events the
                        // two buttons send.
                        RatePlansScreen(
                            state = state,
                            onEvent = onEvent,
                            showMessageWithYesNo = { positiveAction, negativeAction ->
                                showMessagePositivePlusNegativeButton(
                                    state.confirmationMessage,
                                    { onEvent(positiveAction) },
                                    { onEvent(negativeAction) }
                                )
                            },
                        )
                    }
                }
            }
        }
    }
}
