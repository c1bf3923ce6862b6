/*
 * Creates two untracked Compose lambdas under fixed keys when the class loads. The first wraps the
 * TextFieldsLambda1 singleton itself, and the second wraps TextFieldsLambda2's content.
 */
package mw.co.tnm.topup.tnmsmartapp.commoncomponents;

public abstract class TextFieldsComposables {

    public static final androidx.compose.runtime.internal.ComposableLambda textFieldLambda1 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(2106043734, false, TextFieldsLambda1.INSTANCE);
    public static final androidx.compose.runtime.internal.ComposableLambda textFieldLambda2 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1424419584, false, TextFieldsLambda2.INSTANCE.getContent());

}
