/*
 * Holds one immutable snapshot of the group list screen: groups, a loading flag, member roles and
 * separate messages, where Groups treats an empty errorMessage as no error.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.listgroups

import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.data.models.Group
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.data.models.groupmemberroles.Role

data class GroupListState(val groupList : List<Group>,
                          val isLoading: Boolean,
                          val errorMessage: String,
                          val groupMemberRoles: List<Role>,
                          val rolesErrorMessage : String,
                          val successMessage : String
)
