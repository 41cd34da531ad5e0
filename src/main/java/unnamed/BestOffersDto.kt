package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The best P2P offers, buy and sell apart.
 */
@Serializable
data class BestOffersDto(
    val buy: List<P2pOfferDto>? = null,
    val sell: List<P2pOfferDto>? = null,
)
