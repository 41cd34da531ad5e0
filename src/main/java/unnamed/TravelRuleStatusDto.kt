/*
 * Serializable travel-rule status whose id, status and internal transaction are required. The
 * review answer, reject type and verification URL are optional, default to null and use snake_case
 * keys.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.belvirel.travelruledata.TravelRuleStatusDto")
data class TravelRuleStatusDto(
    val id: String,
    val status: String,
    @SerialName("internal_transaction")
    val internalTransaction: InternalTransaction,
    @SerialName("review_answer")
    val reviewAnswer: String? = null,
    @SerialName("review_reject_type")
    val reviewRejectType: String? = null,
    @SerialName("verification_url")
    val verificationUrl: String? = null
)
