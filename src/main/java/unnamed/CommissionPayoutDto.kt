/*
 * Serializable commission tier for payouts; all four values travel as nullable strings under
 * snake_case keys.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name replaces the Kotlin class name as the type identifier in serialized output.
 */
@Serializable
@SerialName("com.belvirel.bundle.data.model.CommissionPayoutDto")
data class CommissionPayoutDto(
    @SerialName("min_amount") val minAmount: String?=null,
    @SerialName("max_amount") val maxAmount: String?=null,
    @SerialName("commission_percent") val commissionPercent: String?=null,
    @SerialName("commission_fee_amount") val commissionFeeAmount: String?=null,
)
