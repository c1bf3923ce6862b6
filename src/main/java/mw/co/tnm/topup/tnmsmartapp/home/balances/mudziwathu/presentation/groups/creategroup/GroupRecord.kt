/*
 * Group name together with its members; @Keep stops code shrinking from removing or renaming it.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.creategroup

import androidx.annotation.Keep

@Keep
data class GroupRecord(
    val name: String,
    val members: List<NewMember>
)
