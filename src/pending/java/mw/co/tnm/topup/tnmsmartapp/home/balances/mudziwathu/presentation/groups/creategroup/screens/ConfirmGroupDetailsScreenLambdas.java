/*
 * One static final ComposableLambdaImpl, built once at class initialisation around the referenced
 * block and shared by every use.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.creategroup.screens;

public abstract class ConfirmGroupDetailsScreenLambdas {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl Content = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1744441207, false, ComposableSingletons$ConfirmGroupDetailsScreenKt$lambda_1$1.INSTANCE);
}
