package mw.co.tnm.topup.tnmsmartapp

import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder

/**
 * Hilt's view-model factory builds one ViewModelComponent per view model through this builder,
 * from the application's component and the activity-retained one. No view model reads the handle
 * or the lifecycle.
 */
class ViewModelCBuilder(val appComponent: AppComponent2, val sessionComponent: SessionComponent) : ViewModelComponentBuilder {
	override fun savedStateHandle(handle: SavedStateHandle) = this

	override fun viewModelLifecycle(viewModelLifecycle: ViewModelLifecycle) = this

	override fun build() = ViewModelComponent(appComponent, sessionComponent) as dagger.hilt.android.components.ViewModelComponent
}
