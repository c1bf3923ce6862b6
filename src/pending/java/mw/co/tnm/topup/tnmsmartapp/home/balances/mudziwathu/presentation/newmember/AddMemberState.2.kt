package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.newmember

/**
 * phoneNumber and roleId default to empty; every other field must be passed in.
 */
data class AddMemberState(
    val successMessage: String,
    val errorMessage: String,
    val phoneNumber:String ="",
    val isLoading: Boolean,
    val roleId:String = "",
    val msisdnErrorMessage: String

)
