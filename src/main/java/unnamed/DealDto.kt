package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The deal an exchange order was filled in; its price stands in when the order has none.
 */
@Serializable
data class DealDto(
    val price: String? = null,
)
