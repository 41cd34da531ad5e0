/*
 * Serializable request body for a market order with a direction and market; quantity and value are
 * optional and default to null.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.belvirel.bundle.data.network.model.trade.CreateMarketOrderRequest")
data class CreateMarketOrderRequest(
    val direction: String,
    val market: String,
    val quantity: String? = null,
    val value: String? = null
)
