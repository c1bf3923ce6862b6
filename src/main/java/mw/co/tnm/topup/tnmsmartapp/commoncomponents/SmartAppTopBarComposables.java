/*
 * Creates one untracked Compose lambda when the class loads, wrapping SmartAppTopBarLambda1's
 * content under a fixed key.
 */
package mw.co.tnm.topup.tnmsmartapp.commoncomponents;

public abstract class SmartAppTopBarComposables {

    public static final androidx.compose.runtime.internal.ComposableLambda topBarLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1626679395, false, SmartAppTopBarLambda1.INSTANCE.getContent());

}
