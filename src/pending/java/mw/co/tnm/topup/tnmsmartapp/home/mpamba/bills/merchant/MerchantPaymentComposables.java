/*
 * Holds one shared ComposableLambdaImpl around the merchant payment lambda singleton. It is
 * created once at class load and reused by every caller.
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.merchant;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class MerchantPaymentComposables {
    public static final ComposableLambdaImpl merchantPaymentLambda = new ComposableLambdaImpl(195885442, false, ComposableSingletons$MerchantPaymentActivityKt$lambda_1$1.INSTANCE);
}
