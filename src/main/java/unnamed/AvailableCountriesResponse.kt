/*
 * Serializable response with an optional integer state and an optional list of available
 * countries, both null when absent.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.belvirel.bundle.data.model.AvailableCountriesResponse")
data class AvailableCountriesResponse(
    val state: Int? = null,
    val result: List<AvailableCountriesDto>? = null
)
