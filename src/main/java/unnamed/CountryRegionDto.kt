package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One region of v1/user/regions-list. Every field defaults to null, so absent keys decode without
 * failing.
 */
@Serializable
data class CountryRegionDto(
    val code: String? = null,
    val name: String? = null,
    @SerialName("icon_url") val iconUrl: String? = null,
)
