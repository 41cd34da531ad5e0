package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Order counters of a P2P profile.
 */
@Serializable
data class P2pProfileOrders(
    val total: Int? = null,
    val completed: Int? = null,
)
