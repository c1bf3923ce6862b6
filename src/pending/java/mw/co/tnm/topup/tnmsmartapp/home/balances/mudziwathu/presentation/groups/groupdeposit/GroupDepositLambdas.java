/*
 * Provides one shared ComposableLambdaImpl; because it is static final, Content is created once
 * and cannot be reassigned.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.groupdeposit;

public abstract class GroupDepositLambdas {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl Content = new androidx.compose.runtime.internal.ComposableLambdaImpl(458390965, false, ComposableSingletons$GroupDepositKt$lambda_1$1.INSTANCE);
}
