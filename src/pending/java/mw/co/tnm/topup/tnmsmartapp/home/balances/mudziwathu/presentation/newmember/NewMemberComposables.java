/*
 * Holds one shared ComposableLambdaImpl around the new member lambda singleton. It is created once
 * at class load and reused by every caller.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.newmember;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class NewMemberComposables {
    public static final ComposableLambdaImpl newMemberLambda = new ComposableLambdaImpl(-699432251, false, ComposableSingletons$NewMemberKt$lambda_1$1.INSTANCE);
}
