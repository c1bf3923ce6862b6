/*
 * Enumerates two bundle row kinds, FAVORITE with ordinal 0 and NORMAL with ordinal 1, plus an
 * empty companion.
 */
package mw.co.tnm.topup.tnmsmartapp.adapters.bundles;

public enum BundlesViewItemType {

    FAVORITE, NORMAL;

    public static BundlesViewItemType[] values;
    public static final BundlesViewItemTypeCompanion Companion = new BundlesViewItemTypeCompanion();

    public static final class BundlesViewItemTypeCompanion {
    }

}
