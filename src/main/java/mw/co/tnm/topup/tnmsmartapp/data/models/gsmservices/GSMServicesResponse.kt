/*
 * Holds a parsed service-list response: a message, the list of Service entries, and untyped errors
 * and trace lists.
 */
package mw.co.tnm.topup.tnmsmartapp.data.models.gsmservices

import androidx.annotation.Keep

@Keep
data class GSMServicesResponse(
    val errors: List<Any>,
    val message: String,
    val services: List<Service>,
    val trace: List<Any>
)
