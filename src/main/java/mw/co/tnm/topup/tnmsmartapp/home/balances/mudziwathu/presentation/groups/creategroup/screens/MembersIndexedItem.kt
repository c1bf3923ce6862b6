package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.creategroup.screens

import androidx.compose.runtime.snapshots.SnapshotStateList
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.data.models.creategroup.MemberRecord

/**
 * Maps an item index to the content type of the member at that index.
 */
internal class MembersIndexedItem(
    private val contentType: (item: Any?) -> Any?,
    private val items: SnapshotStateList<MemberRecord>
) :
    (Int) -> Any? {
        /**
         * The lazy list only passes an index below the count it was given. An index past the
         * records list would throw here instead of returning null.
         */
        override fun invoke(index: Int): Any? {
            return contentType.invoke(
                items[index]
            )
        }
    }
