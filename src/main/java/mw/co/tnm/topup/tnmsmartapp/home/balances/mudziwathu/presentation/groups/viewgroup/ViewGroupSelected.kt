/*
 * Event carrying the group code to load; toString prints it as ViewGroup.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.viewgroup

data class ViewGroupSelected(val groupCode: String) : ViewGroupEvent {
  override fun toString(): String = "ViewGroup(groupCode=$groupCode)"
}
