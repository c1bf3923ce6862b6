/*
 * Abstract holder that cannot be instantiated directly; its single static field wraps the
 * referenced block in a ComposableLambdaImpl.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.creategroup.screens;

public abstract class AddMemberRoleScreenLambdas {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl Content = new androidx.compose.runtime.internal.ComposableLambdaImpl(2120014478, false, ComposableSingletons$AddMemberRoleScreenKt$lambda_1$1.INSTANCE);
}
