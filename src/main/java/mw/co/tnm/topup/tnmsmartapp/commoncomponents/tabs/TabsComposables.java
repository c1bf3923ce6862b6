/*
 * Creates one untracked Compose lambda when the class loads, wrapping the TabsLambda1 singleton
 * directly.
 */
package mw.co.tnm.topup.tnmsmartapp.commoncomponents.tabs;

public abstract class TabsComposables {

    public static final androidx.compose.runtime.internal.ComposableLambda tabsLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-97717223, false, TabsLambda1.INSTANCE);

}
