/*
 * Mutable, non-serializable holder of telephony and SIM details; every field defaults to null.
 */
package datacollector.model

data class TelephonyStateModel (
    var networkOperatorName: String? = null,
    var simSlotCount: Int? = null,
    var simCountryIso: String? = null,
    var simCarrierName: CharSequence? = null,
    var isESim: Boolean? = null
)
