/*
 * Holds the per-field error messages of an add-address auto-withdrawal response, decoded with
 * kotlinx.serialization. Each JSON key maps to a list of messages, and a key that is absent leaves
 * its field null.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.belvirel.bundle.data.network.model.merchant.autoWithdrawal.AutoWithdrawalAddAddressErrorsResponse")
data class AutoWithdrawalAddAddressErrorsResponse(
    @SerialName("period_minutes")
    val periodInMinutes: List<String>? = null,
    @SerialName("address")
    val address: List<String>? = null,
    @SerialName("amount")
    val amount: List<String>? = null,
    @SerialName("min_amount")
    val minAmount: List<String>? = null,
)
