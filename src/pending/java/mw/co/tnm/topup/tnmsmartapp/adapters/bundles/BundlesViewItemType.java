package mw.co.tnm.topup.tnmsmartapp.adapters.bundles;

import bundlelist.BundlesViewItemTypeCompanion;

/**
 * Constant order sets the ordinals; inserting a constant before NORMAL changes its ordinal.
 */
public enum BundlesViewItemType {

    FAVORITE, NORMAL;

    public static BundlesViewItemType[] values;
    public static final BundlesViewItemTypeCompanion Companion = new BundlesViewItemTypeCompanion();

}
