/*
 * A serializable request body for paying an invoice by link, where every field is optional and
 * defaults to null.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Three fields use snake_case names on the wire, and the rest keep their Kotlin names.
 */
@Serializable
@SerialName("com.belvirel.bundle.data.network.model.merchant.InvoicePaymentByLinkRequest")
data class InvoicePaymentByLinkRequest(
    val merchant: String? = null,
    val amount: String? = null,
    @SerialName("is_subtract")
    val isSubtract: Boolean? = null,
    val network: String? = null,
    @SerialName("order_id")
    val orderId: String? = null,
    @SerialName("to_currency")
    val toCurrency: String? = null,
    val currency: String? = null,
    val lifetime: String? = null
)
