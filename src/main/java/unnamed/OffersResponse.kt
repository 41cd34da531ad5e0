package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Answer of api/v1/p2p/best-offers: the best buy and sell offers.
 */
@Serializable
data class OffersResponse(
    val state: Int? = null,
    val result: P2pProfileOrders? = null,
)
