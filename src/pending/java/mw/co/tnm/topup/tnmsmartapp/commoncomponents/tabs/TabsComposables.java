package mw.co.tnm.topup.tnmsmartapp.commoncomponents.tabs;

public abstract class TabsComposables {

    /**
     * A single shared instance is created during class initialization and is never reassigned.
     */
    public static final androidx.compose.runtime.internal.a_2 tabsLambda = new androidx.compose.runtime.internal.a_2(-97717223, false, ComposableSingletons$TabsKt$lambda_1$1.instance);

}
