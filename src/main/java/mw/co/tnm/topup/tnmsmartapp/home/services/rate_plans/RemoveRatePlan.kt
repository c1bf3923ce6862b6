package mw.co.tnm.topup.tnmsmartapp.home.services.rate_plans

/**
 * Event that asks the view model to request removal of the plan code.
 */
data class RemoveRatePlan(val code: String) : RatePlansComponent
