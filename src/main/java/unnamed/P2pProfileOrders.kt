package unnamed

import kotlinx.serialization.Serializable

/**
 * The active offers of a P2P profile, buy and sell apart, shaped like the best offers.
 */
@Serializable
data class P2pProfileOrders(
    val buy: List<P2pOfferDto>? = null,
    val sell: List<P2pOfferDto>? = null,
)
