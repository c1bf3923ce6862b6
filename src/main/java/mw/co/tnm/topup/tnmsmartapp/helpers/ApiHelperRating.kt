/*
 * Passes all nine rating arguments, in the same order, to the shared API service's rateService,
 * throwing NullPointerException if the service or its result is null.
 */
package mw.co.tnm.topup.tnmsmartapp.helpers

import mw.co.tnm.topup.tnmsmartapp.SmartApp

suspend fun rating(customerCare: Int, airtime: Int, mpamba: Int, network: Int, calls: Int, internet: Int, favService: String, serviceUsage: String, rating: Int) = SmartApp.apiService?.rateService(customerCare, airtime, mpamba, network, calls, internet, favService, serviceUsage, rating)!!
