package mw.co.tnm.topup.tnmsmartapp.commoncomponents;

public abstract class SmartAppTopBarComposables {

    /**
     * Built once when the class loads, so every reader shares the same instance.
     */
    public static final androidx.compose.runtime.internal.a_2 topBarLambda = new androidx.compose.runtime.internal.a_2(1626679395, false, ComposableSingletons$SmartAppTopBarKt$lambda_1$1.instance);

}
