/*
 * Holds a single ComposableLambdaImpl wrapping the referenced block, created once when the class
 * is initialised.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.listgroups;

public abstract class MudziwathuLambdas {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl Content = new androidx.compose.runtime.internal.ComposableLambdaImpl(169693724, false, ComposableSingletons$MudziwathuKt$lambda_1$1.INSTANCE);
}
