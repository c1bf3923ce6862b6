/*
 * Lists the row kinds of the accounts list. Each kind's ordinal serves as a RecyclerView view
 * type, and fromInt maps it back.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.adapters.accounts;

public enum AssociatedAccountRecyclerViewType {
    BLOCKED_FRIEND_ACCOUNT, PENDING_ACCOUNT, BLOCKED_SECONDARY_ACCOUNT, NORMAL_FRIEND_ACCOUNT, NORMAL_SECONDARY_ACCOUNT, PARENT_ACCOUNT, PRIMARY_ACCOUNT, SECTION_HEADER;

    /**
     * Holds values() once it is first needed, because values() builds a new array on every call.
     */
    private static AssociatedAccountRecyclerViewType[] values = null;

    /**
     * The argument must be an ordinal from 0 to 7. For example, 7 gives SECTION_HEADER, while -1
     * or 8 throws ArrayIndexOutOfBoundsException.
     */
    public static AssociatedAccountRecyclerViewType fromInt(int i) {
        if (AssociatedAccountRecyclerViewType.values == null) {
            AssociatedAccountRecyclerViewType.values = AssociatedAccountRecyclerViewType.values();
        }
        return AssociatedAccountRecyclerViewType.values[i];
    }
}
