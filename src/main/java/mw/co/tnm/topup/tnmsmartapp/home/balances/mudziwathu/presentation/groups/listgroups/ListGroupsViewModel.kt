/*
 * Keeps a group-list screen's state in a StateFlow and changes it in response to two kinds of
 * event, each of which makes one remote call with the event's pin. GetGroups stores either the
 * returned group list or an error message. GetGroupRoles stores the returned roles and success
 * message, or a separate roles error. It also persists the code of the first role named member
 * through DataStoreManager. Both paths set isLoading before the request and clear it once a result
 * of any of the three kinds has been handled.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.listgroups

import android.app.Application
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiError
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiSuccess
import mw.co.tnm.topup.tnmsmartapp.helpers.Unauthorized
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.data.local.DataStoreManager
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.data.models.groupmemberroles.Role
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.data.remote.RemoteGroupListRepository
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.data.remote.RemoteGroupMembersRepository

class ListGroupsViewModel(
    private val groupService: RemoteGroupListRepository,
    private val memberRolesService : RemoteGroupMembersRepository,
    application: Application
): ViewModel() {
    /**
     * Starts with two empty lists, false and three empty strings, passed to GroupListState by
     * position.
     */
    private val _state = MutableStateFlow(GroupListState(emptyList(), false, "", emptyList(), "", ""))
    val state = _state.asStateFlow()
    /**
     * Built from the application passed in, and internal so other code in the module can read the
     * saved code.
     */
    internal val cpsCodeStore = DataStoreManager(application)

    fun onEvent(event: ListGroupsItem) {
        when(event) {
            is GetGroups -> {
                viewModelScope.launch {
                    // Loading is raised inside the coroutine, so it is set just before the request
                    // rather than when the event arrives.
                    setLoading(true)
                    when (val response =
                        groupService.getGroups(event.pin)) {
                        is ApiError -> {
                            // Only errorMessage changes, so any group list shown before stays in
                            // state.
                            _state.update {
                                it.copy(
                                    errorMessage = response.message
                                )
                            }
                        }
                        is Unauthorized -> {
                            // Unauthorized is handled exactly like ApiError.
                            _state.update {
                                it.copy(
                                    errorMessage = response.message
                                )
                            }
                        }
                        is ApiSuccess -> {
                            _state.update {
                                it.copy(
                                    groupList = response.data.groups
                                )
                            }
                        }
                    }
                    setLoading(false)
                }
            }
            is GetGroupRoles -> {
                // Raised before the coroutine starts, so the loading flag is already true when
                // onEvent returns.
                setLoading(true)

               viewModelScope.launch {
                   when(val response = memberRolesService.getGroupMemberRoles(event.pin)) {
                       is ApiError -> {
                           _state.update {
                               it.copy(
                                   rolesErrorMessage = response.message
                               )
                           }
                       }
                       is Unauthorized -> {
                           _state.update {
                               it.copy(
                                   rolesErrorMessage = response.message
                               )
                           }
                       }
                       is ApiSuccess -> {
                           _state.update {
                               it.copy(
                                   groupMemberRoles = response.data.roles,
                                   successMessage = response.data.message
                               )
                           }
                           val groupRoles: MutableList<Role> = mutableListOf()
                           val responseRoles = response.data.roles

                           // The comparison ignores case, so "MEMBER", "member" and "Member" all
                           // match.
                           responseRoles.forEach { groupRole ->
                               if (groupRole.name.lowercase() == "Member".lowercase()){
                                   groupRoles.add(groupRole)
                               }
                           }

                           if (groupRoles.isNotEmpty()) {
                               // Only the first matching role is used; if no role matches, nothing
                               // is saved and the stored code is left as it was.
                               val memberCpsCode = groupRoles[0].cpsCode

                               Log.d("MEMBER_CPS_CODE", "CODE: $memberCpsCode")

                               cpsCodeStore.saveGroupRoles(memberCpsCode)
                           }

                       }
                   }
                   setLoading(false)
               }
            }
        }
    }

    /**
     * Reads the current value and writes back a copy with only isLoading changed.
     */
    private fun setLoading(value: Boolean) {
        _state.value = _state.value.copy(
            isLoading = value
        )
    }

}
