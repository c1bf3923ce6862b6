package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.creategroup.screens

import androidx.compose.runtime.snapshots.SnapshotStateList
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.data.models.groupmemberroles.Role

/**
 * Maps an item index to the content type of the role at that index.
 */
internal class RolesIndexedItem(
    private val contentType: (item: Any?) -> Any?,
    private val items: SnapshotStateList<Role>
) :
    (Int) -> Any? {
        /**
         * The lazy list only passes an index below the count it was given. Items beyond the
         * current list size would throw here.
         */
        override fun invoke(index: Int): Any? {
            return contentType.invoke(items[index])
        }
    }
