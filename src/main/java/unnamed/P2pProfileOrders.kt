package unnamed

import kotlinx.serialization.Serializable

/**
 * Offers split into buy and sell, as the best offers answer and a P2P profile's active orders
 * carry them.
 */
@Serializable
data class P2pProfileOrders(
    val buy: List<OrderDto>? = null,
    val sell: List<OrderDto>? = null,
)
