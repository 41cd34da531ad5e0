/*
 * Serializable currency entry with code, icon URL and conversion targets, read from snake_case
 * JSON keys.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CurrencyConvertDto(
    @SerialName("currency_code")
    val currencyCode: String?,

    @SerialName("icon_url")
    val iconUrl: String?,

    @SerialName("to")
    val to: List<ConvertToDto>
)
