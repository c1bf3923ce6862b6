/*
 * Exposes one static ComposableLambdaImpl, created once when the class is initialised and shared
 * by every reader of Content.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.confirmgroupinvite;

public abstract class ConfirmGroupInviteLambdas {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl Content = new androidx.compose.runtime.internal.ComposableLambdaImpl(508609138, false, ComposableSingletons$ConfirmGroupInviteScreenKt$lambda_1$1.INSTANCE);
}
