/*
 * Serializable body with two optional status strings, null when absent. The JSON key
 * payment_status maps to paymentStatus, and the class has a fixed serial name.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.belvirel.bundle.data.network.model.merchant.MarkInvoiceAsPaidDto")
internal data class MarkInvoiceAsPaidDto(
    @SerialName("payment_status")
    val paymentStatus: String? = null,
    val status: String? = null
)
