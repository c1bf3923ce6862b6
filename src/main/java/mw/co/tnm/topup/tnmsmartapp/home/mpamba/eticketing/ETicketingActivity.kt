/*
 * Hosts the e-ticketing Compose screen: onCreate gets an ETicketingViewModel through
 * hiltViewModel, collects its state with lifecycle awareness, and passes that state to
 * ETicketingScreen. The screen also receives an ETicketingEventHandler's onEvent and a back
 * callback routed to the back-press dispatcher. The component manager is created lazily under
 * double-checked locking, and the view model factory is wrapped so Hilt can build the view model.
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba.eticketing

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import mw.co.tnm.topup.tnmsmartapp.BaseActivity
import mw.co.tnm.topup.tnmsmartapp.theme.AppTheme

class ETicketingActivity: BaseActivity() {
    /**
     * Volatile so that a manager written inside the lock is seen by threads that read it outside
     * the lock in generatedComponent.
     */
    @Volatile
    var componentManager: ActivityComponentManager? = null
    val componentLock = Any()
    /**
     * Set before the cast runs, so the listener body executes at most once per instance.
     */
    var injected = false

    init{
        // Injects the activity once its context is available
        addOnContextAvailableListener {
            if (!injected) {
                injected = true
                generatedComponent() as ETicketingListener
            }
        }
    }

    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentLock) {
                // Checked again inside the lock because another thread may have created the
                // manager between the first check and acquiring componentLock.
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
        // Wraps the default factory of the ComponentActivity.
        return DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            val viewModel = hiltViewModel<ETicketingViewModel>()
            val state by viewModel.state.collectAsStateWithLifecycle()
            AppTheme {
                ETicketingScreen(
                    state,
                    ETicketingEventHandler(viewModel)::onEvent,
                    {
                        onBackPressedDispatcher.onBackPressed()
                    },
                )
            }
        }
    }
}
