/*
 * On a context callback, casts host to the M-Pamba activity type chosen by kind. The first time
 * only, it sets that activity's injected flag and fetches its component, cast to the matching
 * interface. The flag is set before the fetch, so a throwing fetch is not retried on later
 * callbacks.
 */
package mw.co.tnm.topup.tnmsmartapp.home.services.mpamba;

import android.content.Context;

import mw.co.tnm.topup.tnmsmartapp.BaseActivity;

public final class MpambaInjector implements c.b_2 {

	// Selects which activity type host is: 0 fees, 1 saved accounts, else statements.
	public final int kind;
	public final BaseActivity host;

	public MpambaInjector(final BaseActivity host, final int kind) {
		super();
		this.kind = kind;
		this.host = host;
	}

	// Marks the host as injected once its context is available.
	@Override
	public final void a(final Context context) {
		// Any kind other than 0 or 1, negatives included, takes the statements branch. For
		// example, kind 2 with a FeesActivity host throws ClassCastException.
		switch (kind) {
			case 0: {
				final FeesActivity activity = (FeesActivity) host;
				
				if (!(activity.injected)) {
					activity.injected = true;
					((FeesComponent) activity.generatedComponent()).getClass();
				}

				break;
			}

			case 1: {
				final ManageSavedAccountsActivity activity = (ManageSavedAccountsActivity) host;

				if (!activity.injected) {
					activity.injected = true;
					((ManageSavedAccountsComponent) activity.generatedComponent()).getClass();
				}

				break;
			}

			default: {
				final MpambaStatementsActivity activity = (MpambaStatementsActivity) host;

				if (!activity.injected) {
					activity.injected = true;
					((MpambaStatementsComponent) activity.generatedComponent()).getClass();
				}

				break;
			}
		}
	}

}
