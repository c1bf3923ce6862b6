/*
 * Event asking the view model to remove the service with this id and code.
 */
package mw.co.tnm.topup.tnmsmartapp.home.services.gsm_services

data class RemoveGsmService(val id: String, val code: String) : GsmServicesComponent
