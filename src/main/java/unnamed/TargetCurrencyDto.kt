package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Maps snake_case JSON keys; each value may be null. The payment currencies also give the
 * currency's type (type_key) and the networks it is paid over.
 */
@Serializable
@SerialName("com.belvirel.bundle.data.model.TargetCurrencyDto")
data class TargetCurrencyDto(
    @SerialName("currency_code")
    val currencyCode: String?,
    @SerialName("icon_url")
    val iconUrl: String?,
    @SerialName("icon_url_png")
    val iconUrlPng: String?,
    @SerialName("type_key")
    val typeKey: String? = null,
    val networks: List<NetworkDto>? = null,
)
