/*
 * Serializable error body whose state and error fall back to null when absent from input.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.belvirel.bundle.data.network.model.withdrawal.WithdrawalCancelResponseError")
data class WithdrawalCancelResponseError(
    val state: Int? = null,
    val error: String? = null
)
