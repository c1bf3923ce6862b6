package mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.services

import X5.b_2
import androidx.annotation.Keep

/**
 * errors and trace are List<Any>, so this model does not fix the type of their elements.
 */
@Keep
data class ServicesResponse(
    @b_2("errors")
    val errors: List<Any>,
    @b_2("message")
    val message: String,
    @b_2("services")
    val services: Services,
    @b_2("trace")
    val trace: List<Any>
)
