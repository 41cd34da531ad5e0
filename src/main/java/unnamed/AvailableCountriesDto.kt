/*
 * Serializable country record; every field defaults to null, so absent keys still decode, and
 * alphaThreeCode reads the alpha_three_code key.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.belvirel.bundle.data.model.AvailableCountriesDto")
data class AvailableCountriesDto(
    val id: Int? = null,
    val code: String? = null,
    val name: String? = null,
    @SerialName("alpha_three_code") val alphaThreeCode: String? = null
)
