/*
 * Holds the one immutable snapshot the screen draws, where an empty message string means no
 * dialog.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.confirmgroupinvite

import androidx.annotation.Keep

@Keep
data class ConfirmGroupInviteState(

    val isLoading: Boolean = false,
    val code: String = "",

    val errorMessage: String = "",
    val successMessage: String = ""
)
