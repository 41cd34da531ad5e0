package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One P2P offer as the best-offers list shows it.
 */
@Serializable
data class P2pOfferDto(
    val uuid: String? = null,
    val nickname: String? = null,
    @SerialName("currency_code")
    val currencyCode: String? = null,
    @SerialName("fiat_code")
    val fiatCode: String? = null,
    val price: String? = null,
    @SerialName("min_amount")
    val minAmount: String? = null,
    @SerialName("max_amount")
    val maxAmount: String? = null,
)
