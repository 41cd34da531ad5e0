/*
 * Describes the commission terms of a payment as received from JSON.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so missing keys decode to null, and amounts and percentages are
 * kept as raw strings.
 */
@Serializable
internal data class CommissionPaymentDto(
    @SerialName("confirmation_desc") val confirmationDesc: String? = null,
    @SerialName("min_amount") val minAmount: String? = null,
    @SerialName("max_amount") val maxAmount: String? = null,
    @SerialName("commission_percent") val commissionPercent: String? = null,
    @SerialName("commission_fee_amount") val commissionFeeAmount: String? = null,
)
