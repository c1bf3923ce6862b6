/*
 * Caches a single ComposableLambdaImpl in a static field, so the same wrapped block is reused
 * rather than rebuilt on each call.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.creategroup.screens;

public abstract class CreateGroupScreenLambdas {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl Content = new androidx.compose.runtime.internal.ComposableLambdaImpl(-2034549888, false, ComposableSingletons$CreateGroupKt$lambda_1$1.INSTANCE);
}
