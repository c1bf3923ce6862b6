/*
 * Holds four shared ComposableLambdaImpl instances. Each wraps a different referenced block with
 * its own integer argument and the same false flag.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.creategroup.screens;

public abstract class AddMembersScreenLambdas {
    /**
     * The fields are initialised once, in declaration order, when the class is first initialised,
     * and are then reused by every caller.
     */
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl Content1 = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1177735164, false, ComposableSingletons$AddMembersScreenKt$lambda_1$1.INSTANCE);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl Content2 = new androidx.compose.runtime.internal.ComposableLambdaImpl(1210432192, false, ComposableSingletons$AddMembersScreenKt$lambda_2$1.INSTANCE);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl Content3 = new androidx.compose.runtime.internal.ComposableLambdaImpl(1444542958, false, ComposableSingletons$AddMembersScreenKt$lambda_3$1.INSTANCE);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl Content4 = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1605384868, false, ComposableSingletons$AddMembersScreenKt$lambda_4$1.INSTANCE);
}
