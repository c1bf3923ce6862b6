/*
 * Serializable wrapper holding a list of SnrStrategy entries for kotlinx.serialization.
 */
package datacollector.model

import kotlinx.serialization.Serializable

@Serializable
data class SnrStrategies(
    val snrStrategies: List<SnrStrategy>
)
