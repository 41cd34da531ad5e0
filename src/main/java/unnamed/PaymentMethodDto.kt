/*
 * Serializable payment-method record with all fields optional and defaulting to null; hexDark is
 * read from the serialized key hex_dark.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.belvirel.bundle.data.network.model.p2p.PaymentMethodDto")
data class PaymentMethodDto(
    val title: String? = null,
    val id: String? = null,
    val value: String? = null,
    val hex: String? = null,
    @SerialName("hex_dark") val hexDark: String? = null
)
