/*
 * Screen state: the service list, error and message texts, and whether a request is running.
 */
package mw.co.tnm.topup.tnmsmartapp.home.services.gsm_services

import mw.co.tnm.topup.tnmsmartapp.data.models.gsmservices.Service

data class GSMServiceState(val services: List<Service>,
                           val error: String,
                           val message: String,
                           val isLoading: Boolean)
