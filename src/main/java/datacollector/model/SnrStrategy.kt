/*
 * Serializable entry pairing os, manufacturer and model with two method names, all nullable.
 */
package datacollector.model

import kotlinx.serialization.Serializable

@Serializable
data class SnrStrategy(
    var os: String? = null,
    var manufacturer: String? = null,
    var model: String? = null,
    var primaryMethod: String? = null,
    var secondaryMethod: String? = null
)
