/*
 * Holds one shared composable lambda, built once at class initialization, that wraps the INSTANCE
 * held by ComposableSingletons$GSMServicesScreenKt$lambda_1$1.
 */
package mw.co.tnm.topup.tnmsmartapp.home.services.gsm_services;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class GsmServicesComposableSingletons {
	
	public static final ComposableLambdaImpl content = new ComposableLambdaImpl(1451042666, false, ComposableSingletons$GSMServicesScreenKt$lambda_1$1.INSTANCE);

}
