/*
 * Empty interface, implemented by RatePlansSingletons, that declares no members.
 */
package mw.co.tnm.topup.tnmsmartapp.home.services.rate_plans;

public interface RatePlansComponent {

}
