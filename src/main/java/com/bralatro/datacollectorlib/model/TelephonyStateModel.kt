/*
 * Holds telephony and SIM details in mutable fields that all default to null, so a caller sets
 * only the values it reads.
 */
package com.bralatro.datacollectorlib.model

data class TelephonyStateModel(
    var networkOperatorName: String? = null,
    var simSlotCount: Int? = null,
    var simCountryIso: String? = null,
    var simCarrierName: CharSequence? = null,
    var isESim: Boolean? = null,
)
