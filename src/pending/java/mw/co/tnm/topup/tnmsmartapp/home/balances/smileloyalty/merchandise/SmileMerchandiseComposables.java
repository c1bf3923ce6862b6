/*
 * Holds one shared ComposableLambdaImpl around the merchandise screen lambda singleton. It is
 * created once at class load and reused by every caller.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.smileloyalty.merchandise;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class SmileMerchandiseComposables {
    public static final ComposableLambdaImpl smileMerchandiseScreenLambda = new ComposableLambdaImpl(-1838995838, false, ComposableSingletons$SmileMerchandiseScreenKt$lambda_1$1.INSTANCE);
}
