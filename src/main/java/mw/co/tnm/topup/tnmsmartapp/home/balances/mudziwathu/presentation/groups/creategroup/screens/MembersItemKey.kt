package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.creategroup.screens

/**
 * Content type of a member item; every member shares the same one.
 */
internal object MembersItemKey: (Any?) -> Any? {
        /**
         * Returning null for every item puts all members in one content type, so their
         * compositions can be reused for each other.
         */
        override fun invoke(item: Any?): Any? {
            return null
        }
    }
