/*
 * Event that asks the view model to send a plan-change request for code.
 */
package mw.co.tnm.topup.tnmsmartapp.home.services.rate_plans

data class ChangeRatePlan(val code: String) : RatePlansComponent
