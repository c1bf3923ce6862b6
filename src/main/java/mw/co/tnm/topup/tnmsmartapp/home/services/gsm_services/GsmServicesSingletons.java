/*
 * Holds three distinct, stateless GsmServicesComponent instances, each created once by the static
 * block when the class first initializes.
 */
package mw.co.tnm.topup.tnmsmartapp.home.services.gsm_services;

public final class GsmServicesSingletons implements GsmServicesComponent {
	
	public static final GsmServicesSingletons primary, secondary, tertiary;

	static {
		primary = new GsmServicesSingletons();
		secondary = new GsmServicesSingletons();
		tertiary = new GsmServicesSingletons();
	}

}
