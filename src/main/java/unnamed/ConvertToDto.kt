package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One conversion target of a merchant currency, as ResultMapper6 reads it.
 */
@Serializable
data class ConvertToDto(
    @SerialName("currency_code")
    val currencyCode: String? = null,
    @SerialName("icon_url")
    val iconUrl: String? = null,
    val rate: String? = null,
    val commission: String? = null,
    val status: String? = null,
    @SerialName("is_enabled")
    val isEnabled: Boolean? = null,
)
