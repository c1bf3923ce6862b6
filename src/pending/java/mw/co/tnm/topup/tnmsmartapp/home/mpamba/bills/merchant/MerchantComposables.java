/*
 * Holds two shared ComposableLambdaImpl wrappers, one for each of two distinct GetMerchant lambda
 * singletons. Both are created once at class load. Each field wraps a different lambda, so
 * swapping them changes which content callers receive.
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.merchant;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class MerchantComposables {
    public static final ComposableLambdaImpl getMerchantLambda = new ComposableLambdaImpl(1143335291, false, ComposableSingletons$GetMerchantKt$lambda_1$1.INSTANCE);
    public static final ComposableLambdaImpl getMerchantSecondLambda = new ComposableLambdaImpl(2001335470, false, ComposableSingletons$GetMerchantKt$lambda_2$1.INSTANCE);
}
