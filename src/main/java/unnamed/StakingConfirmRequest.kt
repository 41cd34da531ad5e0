/*
 * A serializable request body in which every field is nullable and defaults to null. Four
 * properties use snake_case wire names through SerialName, while amount and apr keep their
 * property names.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.belvirel.bundle.data.network.model.configSrs.StakingConfirmRequest")
data class StakingConfirmRequest(
    @SerialName("user_wallet_uuid") val userWalletUuid: String? = null,
    val amount: String? = null,
    @SerialName("witness_address") val witnessAddress: String? = null,
    @SerialName("period_days") val periodDays: Int? = null,
    @SerialName("period_uuid") val periodUuid: String? = null,
    val apr: Double? = null,
)
