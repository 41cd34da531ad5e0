/*
 * Serializable response model reporting whether an order cancellation succeeded.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.belvirel.bundle.data.network.model.trade.CancelOrderResult")
data class CancelOrderResult(
    val success: Boolean,
)
