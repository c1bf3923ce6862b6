/*
 * Click handler that sends a GetGroups event carrying its pin.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.listgroups

internal class GetGroupsClick(
    private val events: (ListGroupsItem)->Unit,
    private val pin: String?,
): ()->Unit{
    override fun invoke() {
            // The pin is asserted non-null, so a null pin throws NullPointerException instead of
            // sending an event, unlike loadGroups, which substitutes an empty string.
            events(
                    GetGroups(
                            pin = (pin)!!
                    )
            )
    }

}
