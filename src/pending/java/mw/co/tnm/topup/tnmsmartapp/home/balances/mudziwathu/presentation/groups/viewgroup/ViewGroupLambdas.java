/*
 * Keeps one ComposableLambdaImpl in a static final field, built once and reused by every reader of
 * Content.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.viewgroup;

public abstract class ViewGroupLambdas {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl Content = new androidx.compose.runtime.internal.ComposableLambdaImpl(-578235355, false, ComposableSingletons$ViewGroupKt$lambda_1$1.INSTANCE);
}
