/*
 * Serializable response body for cancelling a recurrent payment, holding an optional list of
 * items.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.belvirel.bundle.data.network.model.payments.CancelRecurrentPaymentResponse")
data class CancelRecurrentPaymentResponse(
    val result: List<ItemDto>? = null
)
