/*
 * Holds one ComposableLambdaImpl, built once when the class loads from a fixed integer key and a
 * singleton lambda instance, and shared by every reader.
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba.eticketing;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ETicketingComposables {
    public static final ComposableLambdaImpl screenLambda = new ComposableLambdaImpl(-1497991840,
            false, ComposableSingletons$ETicketingScreenKt$lambda_1$1.INSTANCE);
}
