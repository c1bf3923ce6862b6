/*
 * Holds one shared ComposableLambdaImpl around the bundle item lambda singleton. It is created
 * once at class load and reused.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.smileloyalty;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class BundleItemComposables {
    public static final ComposableLambdaImpl bundleItemLambda = new ComposableLambdaImpl(-1851354868, false, ComposableSingletons$BundleItemKt$lambda_1$1.INSTANCE);
}
