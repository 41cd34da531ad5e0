/*
 * A serializable response carrying the created order's id, mapped from the order_id field.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.belvirel.bundle.data.network.model.trade.CreateOrderResponse")
data class CreateOrderResponse(
    @SerialName("order_id")
    val orderId: String,
)
