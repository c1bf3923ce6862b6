/*
 * One static final ComposableLambdaImpl, created once at class initialisation and shared wherever
 * Content is read.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.sendmoney;

public abstract class SendMoneyLambdas {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl Content = new androidx.compose.runtime.internal.ComposableLambdaImpl(126862134, false, ComposableSingletons$SendMoneyKt$lambda_1$1.INSTANCE);
}
