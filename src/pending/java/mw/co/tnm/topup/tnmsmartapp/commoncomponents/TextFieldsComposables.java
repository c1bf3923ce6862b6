package mw.co.tnm.topup.tnmsmartapp.commoncomponents;

public abstract class TextFieldsComposables {

    /**
     * Both fields are built once at class load and shared; each pairs with its own lambda class.
     */
    public static final androidx.compose.runtime.internal.a_2 textFieldLambda1 = new androidx.compose.runtime.internal.a_2(2106043734, false, ComposableSingletons$TextFieldsKt$lambda_1$1.instance);
    public static final androidx.compose.runtime.internal.a_2 textFieldLambda2 = new androidx.compose.runtime.internal.a_2(1424419584, false, ComposableSingletons$TextFieldsKt$lambda_2$1.instance);

}
