/*
 * Lists the three kinds of row in the beneficiary list and turns an adapter's integer view type
 * back into its constant by ordinal.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.adapters.bundle_sharing;

public enum BundleSharingRecyclerViewType {
    ACTIVE_BENEFICIARY,
    DISABLED_BENEFICIARY,
    SECTION_HEADER;

    private static BundleSharingRecyclerViewType[] values = null;

    /**
     * Looks the constant up by ordinal, e.g. 2 gives SECTION_HEADER, and keeps values() in a
     * static array so later calls reuse it; an index outside 0 to 2 throws
     * ArrayIndexOutOfBoundsException.
     */
    public static BundleSharingRecyclerViewType fromInt(int i) {
        if (BundleSharingRecyclerViewType.values == null) {
            BundleSharingRecyclerViewType.values = BundleSharingRecyclerViewType.values();
        }
        return BundleSharingRecyclerViewType.values[i];
    }
}
