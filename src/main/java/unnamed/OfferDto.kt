/*
 * Serializable offer record that maps snake_case keys to properties; every field is nullable and
 * defaults to null when its key is absent.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.belvirel.bundle.data.network.model.info.OfferDto")
data class OfferDto(
    val apr: String? = null,
    @SerialName("currency_code")
    val currencyCode: String? = null,
    @SerialName("currency_icon_url")
    val currencyIconUrl: String? = null,
    @SerialName("period_days")
    val periodDays: Int? = null,
)
