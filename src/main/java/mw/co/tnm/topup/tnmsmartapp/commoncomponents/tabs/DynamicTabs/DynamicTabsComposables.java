/*
 * Creates one untracked Compose lambda when the class loads, wrapping DynamicTabsLambda1's content
 * under a fixed key.
 */
package mw.co.tnm.topup.tnmsmartapp.commoncomponents.tabs.DynamicTabs;

public abstract class DynamicTabsComposables {


    public static final androidx.compose.runtime.internal.ComposableLambda dynamicTabsLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-436299334, false, DynamicTabsLambda1.INSTANCE.getContent());

}
