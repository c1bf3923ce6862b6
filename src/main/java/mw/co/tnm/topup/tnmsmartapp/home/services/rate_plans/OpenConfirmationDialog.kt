package mw.co.tnm.topup.tnmsmartapp.home.services.rate_plans

import mw.co.tnm.topup.tnmsmartapp.data.models.rateplans.RatePlan

/**
 * Event that makes the view model set confirmation wording for ratePlan.
 */
data class OpenConfirmationDialog(val ratePlan: RatePlan) : RatePlansComponent
