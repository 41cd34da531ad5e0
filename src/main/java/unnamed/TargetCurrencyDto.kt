package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Maps snake_case JSON keys; each of the three values may be null.
 */
@Serializable
@SerialName("com.belvirel.bundle.data.model.TargetCurrencyDto")
data class TargetCurrencyDto(
    @SerialName("currency_code")
    val currencyCode: String?,
    @SerialName("icon_url")
    val iconUrl: String?,
    @SerialName("icon_url_png")
    val iconUrlPng: String?
)
