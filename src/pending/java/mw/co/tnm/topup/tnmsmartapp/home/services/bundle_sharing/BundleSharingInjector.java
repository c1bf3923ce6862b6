/*
 * On a context callback, casts host to the activity type chosen by kind. The first time only, it
 * sets that activity's injected flag and fetches its component, cast to the matching interface.
 * Once the flag is true, later callbacks on the same host do nothing.
 */
package mw.co.tnm.topup.tnmsmartapp.home.services.bundle_sharing;

import android.content.Context;

import mw.co.tnm.topup.tnmsmartapp.BaseActivity;

public final class BundleSharingInjector implements c.b_2 {

	// Selects which activity type host is: 0 add beneficiary, 1 bundle sharing, else confirm beneficiary.
	public final int kind;
	public final BaseActivity host;

	public BundleSharingInjector(final BaseActivity host, final int kind) {
		super();
		this.kind = kind;
		this.host = host;
	}

	// Marks the host as injected once its context is available.
	@Override
	public final void a(final Context context) {
		// Any kind other than 0 or 1, negatives included, takes the default branch. A host whose
		// class does not match the chosen branch throws ClassCastException; for example, kind 5
		// with a BundleSharingActivity host.
		switch (kind) {
			case 0: {
				final AddBeneficiaryActivity activity = (AddBeneficiaryActivity) host;

				if (!activity.injected) {
					activity.injected = true;
					((AddBeneficiaryComponent) activity.generatedComponent()).getClass();
				}

				break;
			}

			case 1: {
				final BundleSharingActivity activity = (BundleSharingActivity) host;

				if (!activity.injected) {
					activity.injected = true;
					((BundleSharingComponent) activity.generatedComponent()).getClass();
				}

				break;
			}

			default: {
				final ConfirmBeneficiaryActivity activity = (ConfirmBeneficiaryActivity) host;

				if (!activity.injected) {
					activity.injected = true;
					((ConfirmBeneficiaryComponent) activity.generatedComponent()).getClass();
				}

				break;
			}
		}
	}

}
