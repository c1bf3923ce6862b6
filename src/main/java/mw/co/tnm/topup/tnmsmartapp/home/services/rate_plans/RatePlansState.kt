/*
 * Immutable snapshot the rate plans screen renders: plans, error and message text, loading flag,
 * confirmation text.
 */
package mw.co.tnm.topup.tnmsmartapp.home.services.rate_plans

import mw.co.tnm.topup.tnmsmartapp.data.models.rateplans.RatePlan

data class RatePlansState(
    val ratePlans: List<RatePlan>,
    val error: String,
    val message: String,
    val isLoading: Boolean,
    val confirmationMessage: String
)
