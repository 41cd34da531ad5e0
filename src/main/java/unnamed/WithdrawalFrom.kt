/*
 * A serializable network model for a withdrawal source with optional type, value and currency
 * strings, each null when missing.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.belvirel.bundle.data.network.model.withdrawal.WithdrawalFrom")
data class WithdrawalFrom(
    @SerialName("type") val type: String? = null,

    @SerialName("value") val value: String? = null,

    @SerialName("currency") val currency: String? = null
)
