/*
 * Holds the group screen state and routes events. Selecting a group starts collecting the stored
 * PIN flow through a GroupCollector, which updates the shared mutable state that is exposed
 * read-only as state.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.viewgroup

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.data.local.DataStoreManager
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.data.models.viewgroup.Group
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.data.remote.RemoteViewGroupRepository

class ViewGroupViewModel(
    internal val remoteRepository: RemoteViewGroupRepository,
    application: Application,
) : ViewModel() {
  internal val mutableState = MutableStateFlow(
    value = ViewGroupState(
      groupBalance = "",
      group = Group(),
      isLoading = false,
      errorMessage = "",
      balanceErrorMessage = ""
    )
  )
  val state = mutableState.asStateFlow()
  /**
   * A new DataStoreManager is built from the application context to read the PIN flow.
   */
  private val groupFlow = DataStoreManager(context = application).pinFlow

  fun onEvent(event: ViewGroupEvent) {
    when (event) {
      is ViewGroupSelected -> {
        viewModelScope.launch {
          // Each PIN emission fetches the group and its balance again, and the collection runs in
          // viewModelScope, so it ends when the view model is cleared.
          groupFlow.collect(GroupCollector(this@ViewGroupViewModel, event.groupCode))
        }
      }
      ViewGroupAction.Instance -> mutableState.update {
        it.copy(
          errorMessage = "",
          balanceErrorMessage = ""
        )
      }
    }
  }
}
