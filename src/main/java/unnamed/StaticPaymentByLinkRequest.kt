/*
 * Serializable data naming currency, merchant and network; orderId is stored under order_id and
 * defaults to null.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.belvirel.bundle.data.network.model.merchant.StaticPaymentByLinkRequest")
data class StaticPaymentByLinkRequest(
    val currency: String,
    val merchant: String,
    val network: String,
    @SerialName("order_id")
    val orderId: String? = null
)
