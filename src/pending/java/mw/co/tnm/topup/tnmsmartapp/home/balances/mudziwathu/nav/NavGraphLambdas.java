/*
 * Holds one shared Compose composable lambda, built once at class initialisation from the
 * referenced singleton block.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.nav;

public abstract class NavGraphLambdas {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl Content = new androidx.compose.runtime.internal.ComposableLambdaImpl(1105000032, false, ComposableSingletons$NavGraphKt$lambda_1$1.INSTANCE);
}
