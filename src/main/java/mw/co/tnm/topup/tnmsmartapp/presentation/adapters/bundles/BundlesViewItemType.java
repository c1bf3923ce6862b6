/*
 * Converts an ordinal back to its enum constant, caching the constants array on the first call.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.adapters.bundles;

public enum  BundlesViewItemType {
    FAVORITE, NORMAL;

    private static BundlesViewItemType[] values = null;

    public static BundlesViewItemType fromInt(int i) {
        if (BundlesViewItemType.values == null) {
            BundlesViewItemType.values = BundlesViewItemType.values();
        }
        // The index is the constant's ordinal, so 0 gives FAVORITE and 1 gives NORMAL; any other
        // value throws ArrayIndexOutOfBoundsException.
        return BundlesViewItemType.values[i];
    }
}
