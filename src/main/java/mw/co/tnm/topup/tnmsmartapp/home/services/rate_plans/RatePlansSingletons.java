/*
 * Holds four distinct RatePlansComponent instances, each created once by the static block when the
 * class first initializes. Having no fields, they differ only by identity.
 */
package mw.co.tnm.topup.tnmsmartapp.home.services.rate_plans;

public final class RatePlansSingletons implements RatePlansComponent {

	public static final RatePlansSingletons primary, secondary, tertiary, quaternary;

	static {
		primary = new RatePlansSingletons();
		secondary = new RatePlansSingletons();
		tertiary = new RatePlansSingletons();
		quaternary = new RatePlansSingletons();
	}

}
