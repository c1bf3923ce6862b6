package mw.co.tnm.topup.tnmsmartapp.home.recharges.bundles.combo;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Composable lambdas of the combo bundle screen, kept as singletons.
 */
public abstract class ComboBundleLambdas {
    /**
     * Created once at class load so every use shares one instance. The second argument, the
     * tracked flag, is false.
     */
    public static final ComposableLambdaImpl screenLambda = new ComposableLambdaImpl(1134776867,
            false, ComposableSingletons$ComboBundleScreenKt$lambda_1$1.a);
}
