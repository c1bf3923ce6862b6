/*
 * UI state of the add-member screen; an empty message string means that message's dialog or error
 * is not shown.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.newmember

data class AddMemberState(
    val successMessage: String,
    val errorMessage: String,
    val phoneNumber: String = "",
    val isLoading: Boolean,
    val roleId: String = "",
    val msisdnErrorMessage: String
)
