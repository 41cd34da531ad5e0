/*
 * Describes the body sent to create a withdrawal, as kotlinx.serialization data built from the
 * summary screen's state.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * All fields default to null so any subset can be set; multi-word fields take snake_case wire
 * names from SerialName.
 */
@Serializable
@SerialName("com.belvirel.bundle.data.network.model.withdrawal.WithdrawalCreateRequest")
data class WithdrawalCreateRequest(
    val address: String? = null,
    val amount: String? = null,
    @SerialName("wallet_type_from") val walletTypeFrom: String? = null,
    val currency: String? = null,
    @SerialName("is_subtract") val isSubtract: Boolean? = null,
    val network: String? = null,
    val priority: String? = null,
    @SerialName("trusted_address") val trustedAddress: Boolean? = null,
    @SerialName("user_wallet") val userWallet: String? = null,
    val memo: String? = null,
    val comment: String? = null,
    @SerialName("travel_rule") val travelRule: TravelRulePayoutDto? = null,
)
