/*
 * Holds one shared ComposableLambdaImpl that wraps the members screen lambda singleton. It is
 * built once at class load, so every use reuses the same object.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.members;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class MembersScreenComposables {
    public static final ComposableLambdaImpl membersScreenLambda = new ComposableLambdaImpl(205274301, false, ComposableSingletons$MembersScreenKt$lambda_1$1.INSTANCE);
}
