/*
 * Forwards each edit of the phone field to the view model as a SetPhoneNumber event.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.newmember

class SearchTextChangeListener(private val event: (NewMemberAction) -> Unit) : (String) -> Unit {
    override fun invoke(p1: String) {
        event(SetPhoneNumber(p1))
    }
}
