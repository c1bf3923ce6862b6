package mw.co.tnm.topup.tnmsmartapp.home.services.simswaps;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import mw.co.tnm.topup.tnmsmartapp.BaseActivity;

/**
 * Every kind other than 0, negative values included, casts host to BrineLorActivity; a host of
 * another type throws ClassCastException.
 */
public final class BrineLorInjector implements OnContextAvailableListener {

	// Selects which activity type host is: 0 OTP verification, else sim swap.
	public final int kind;
	public final BaseActivity host;

	public BrineLorInjector(final BaseActivity host, final int kind) {
		super();
		this.kind = kind;
		this.host = host;
	}

	// Marks the host as injected once its context is available.
	@Override
	public final void onContextAvailable(final Context context) {
		switch (kind) {
			case 0: {
				final RemoveBrineLorOTPVerificationActivity activity = (RemoveBrineLorOTPVerificationActivity) host;

				if (!(activity.injected)) {
					// Setting the flag first means a repeat call skips the component lookup.
					activity.injected = true;
					((RemoveBrineLorOtpComponent) activity.generatedComponent()).getClass();
				}
				
				break;
			}

			default: {
				final BrineLorActivity activity = (BrineLorActivity) host;
					
				if (!activity.injected) {
					activity.injected = true;
					((BrineLorComponent) activity.generatedComponent()).getClass();
				}
				
				break;
			}
		}
	}

}
