/*
 * Runs a one-time setup step for any of ten activities from the services and settings screens. On
 * a context callback, it casts host to the type selected by kind. If that activity's injected flag
 * is still false, it sets the flag and fetches the activity's component, cast to the matching
 * interface. Both fields are final, so one instance stays bound to one host and kind, and the
 * caller must pass a kind that matches host's class.
 */
package mw.co.tnm.topup.tnmsmartapp.home.services.gsm_services;

import android.content.Context;

import mw.co.tnm.topup.tnmsmartapp.BaseActivity;
import mw.co.tnm.topup.tnmsmartapp.home.services.incident.ReportIncidentActivity;
import mw.co.tnm.topup.tnmsmartapp.home.services.incident.ReportIncidentComponent;
import mw.co.tnm.topup.tnmsmartapp.home.services.keep.KeepMyNumberActivity;
import mw.co.tnm.topup.tnmsmartapp.home.services.keep.KeepMyNumberComponent;
import mw.co.tnm.topup.tnmsmartapp.home.services.keep.ValidityCheckActivity;
import mw.co.tnm.topup.tnmsmartapp.home.services.keep.ValidityCheckComponent;
import mw.co.tnm.topup.tnmsmartapp.home.services.mpamba.card.DebitCardActivity;
import mw.co.tnm.topup.tnmsmartapp.home.services.mpamba.card.DebitCardComponent;
import mw.co.tnm.topup.tnmsmartapp.home.services.rate_plans.RatePlansActivity;
import mw.co.tnm.topup.tnmsmartapp.home.services.rate_plans.RatePlansActivityComponent;
import mw.co.tnm.topup.tnmsmartapp.home.services.rating.RateUsActivity;
import mw.co.tnm.topup.tnmsmartapp.home.services.rating.RateUsComponent;
import mw.co.tnm.topup.tnmsmartapp.home.settings.ChangeMpambaPinActivity;
import mw.co.tnm.topup.tnmsmartapp.home.settings.ChangePasswordActivity;
import mw.co.tnm.topup.tnmsmartapp.home.settings.SetMpambaPinActivity;
import mw.co.tnm.topup.tnmsmartapp.home.settings.SettingsEvents;
import mw.co.tnm.topup.tnmsmartapp.home.settings.SettingsNavigation;
import mw.co.tnm.topup.tnmsmartapp.home.settings.SettingsSection;

public final class ServicesInjector implements c.b_2 {

	// Selects which activity type host is, 0 to 8 in the order of the switch below.
	public final int kind;
	/**
	 * The activity being set up; its runtime class must match the branch that kind selects, or the
	 * callback's cast throws ClassCastException.
	 */
	public final BaseActivity host;

	public ServicesInjector(final BaseActivity host, final int kind) {
		super();
		this.kind = kind;
		this.host = host;
	}

	// Marks the host as injected once its context is available.
	@Override
	public final void a(Context context) {
		// Kinds 0 to 8 each pick one branch; every other value, negatives and 9 upward included,
		// falls to the default branch for SetMpambaPinActivity. For example, kind 9 with a
		// SetMpambaPinActivity host passes, but kind 9 with a RateUsActivity host throws
		// ClassCastException.
		switch (kind) {
			case 0: {
				final GSMServicesActivity activity = (GSMServicesActivity) host;

				// The flag makes the step run once per activity: a second callback on the same
				// host finds injected true and skips the body.
				if (!activity.injected) {
					// The flag is set before the component is fetched, so if the fetch or cast
					// throws, the flag stays true and a later callback does not retry. The
					// getClass() call forces the cast to be checked. It throws ClassCastException
					// if the component is not the expected interface, or NullPointerException if
					// it is null.
					activity.injected = true;
					((GsmServicesActivityComponent) activity.generatedComponent()).getClass();
				}

				break;
			}

			case 1: {
				final ReportIncidentActivity activity = (ReportIncidentActivity) host;

				if (!activity.injected) {
					activity.injected = true;
					((ReportIncidentComponent) activity.generatedComponent()).getClass();
				}

				break;
			}

			case 2: {
				final KeepMyNumberActivity activity = (KeepMyNumberActivity) host;

				if (!activity.injected) {
					activity.injected = true;
					((KeepMyNumberComponent) activity.generatedComponent()).getClass();
				}

				break;
			}

			case 3: {
				final ValidityCheckActivity activity = (ValidityCheckActivity) host;

				if (!activity.injected) {
					activity.injected = true;
					((ValidityCheckComponent) activity.generatedComponent()).getClass();
				}

				break;
			}

			case 4: {
				final DebitCardActivity activity = (DebitCardActivity) host;

				if (!activity.injected) {
					activity.injected = true;
					((DebitCardComponent) activity.generatedComponent()).getClass();
				}

				break;
			}

			case 5: {
				final RatePlansActivity activity = (RatePlansActivity) host;

				if (!activity.injected) {
					activity.injected = true;
					((RatePlansActivityComponent) activity.generatedComponent()).getClass();
				}

				break;
			}

			case 6: {
				final RateUsActivity activity = (RateUsActivity) host;

				if (!activity.injected) {
					activity.injected = true;
					((RateUsComponent) activity.generatedComponent()).getClass();
				}

				break;
			}

			// Cases 7 to 9 cast the settings activities' components to SettingsNavigation,
			// SettingsEvents and SettingsSection rather than to per-activity component interfaces.
			case 7: {
				final ChangeMpambaPinActivity activity = (ChangeMpambaPinActivity) host;

				if (!activity.injected) {
					activity.injected = true;
					((SettingsNavigation) activity.generatedComponent()).getClass();
				}

				break;
			}

			case 8: {
				final ChangePasswordActivity activity = (ChangePasswordActivity) host;

				if (!activity.injected) {
					activity.injected = true;
					((SettingsEvents) activity.generatedComponent()).getClass();
				}

				break;
			}

			default: {
				final SetMpambaPinActivity activity = (SetMpambaPinActivity) host;

				if (!activity.injected) {
					activity.injected = true;
					((SettingsSection) activity.generatedComponent()).getClass();
				}

				break;
			}
		}
	}

}
