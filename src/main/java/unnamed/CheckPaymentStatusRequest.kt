/*
 * Serializable request pairing an order ID with a ramp name, written under the JSON keys order_id
 * and ramp.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.belvirel.basecryptoramp.data.model.CheckPaymentStatusRequest")
data class CheckPaymentStatusRequest(
    @SerialName("order_id") val orderId: String,
    @SerialName("ramp") val ramp: String,
)
