/*
 * Keeps a single ComposableLambdaImpl in a static final field, so every caller reuses the same
 * instance wrapping the referenced block.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.confirmdeposit;

public abstract class ConfirmDepositLambdas {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl Content = new androidx.compose.runtime.internal.ComposableLambdaImpl(2097583211, false, ComposableSingletons$ConfirmDepositKt$lambda_1$1.INSTANCE);
}
