/*
 * Serializable request body carrying one flag, serialized under the name is_allow.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.belvirel.bundle.data.network.model.merchant.autoWithdrawal.SwitchRequest")
data class SwitchRequest(
    @SerialName("is_allow") val isAllow: Boolean
)
