/*
 * Holds one shared ComposableLambdaImpl around the collection screen lambda singleton. It is
 * created once at class load and reused by every caller.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.smileloyalty.merchandise;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class CollectionScreenComposables {
    public static final ComposableLambdaImpl collectionScreenLambda = new ComposableLambdaImpl(-2025293771, false, ComposableSingletons$CollectionScreenKt$lambda_1$1.INSTANCE);
}
