/*
 * Keeps one static field, built once at class load from a_2, which is given the INSTANCE of the
 * streams-screen lambda class.
 */
package mw.co.tnm.topup.tnmsmartapp.home.streaming;

public abstract class StreamsScreenComposables {
    
    public static final androidx.compose.runtime.internal.a_2 streamsScreenLambda = new androidx.compose.runtime.internal.a_2(-1992777942,
            false, ComposableSingletons$StreamsScreenKt$lambda_1$1.INSTANCE);
}
