/*
 * Event asking the view model to add the service with this code.
 */
package mw.co.tnm.topup.tnmsmartapp.home.services.gsm_services

data class AddGsmService(val code: String) : GsmServicesComponent
