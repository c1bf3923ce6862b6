package mw.co.tnm.topup.tnmsmartapp.commoncomponents.tabs.DynamicTabs;

public abstract class DynamicTabsComposables {


    /**
     * Created once at class load; every access returns this same final instance.
     */
    public static final androidx.compose.runtime.internal.a_2 dynamicTabsLambda = new androidx.compose.runtime.internal.a_2(-436299334, false, ComposableSingletons$DynamicTabsKt$lambda_1$1.INSTANCE);

}
