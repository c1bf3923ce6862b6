/*
 * Holds one shared composable lambda, built once at class initialization, that wraps the INSTANCE
 * held by ComposableSingletons$RatePlansScreenKt$lambda_1$1.
 */
package mw.co.tnm.topup.tnmsmartapp.home.services.rate_plans;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class RatePlansComposableSingletons {
	
	public static final ComposableLambdaImpl content = new ComposableLambdaImpl(-1856706901, false, ComposableSingletons$RatePlansScreenKt$lambda_1$1.INSTANCE);

}
