/*
 * Request body carrying a merchant's payment accuracy percent, as a string, and its uuid; both
 * fields are required when decoding.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.belvirel.bundle.data.model.MerchantPaymentAccuracyRequest")
data class MerchantPaymentAccuracyRequest(
    @SerialName("accuracy_payment_percent")
    val accuracy: String,
    @SerialName("uuid")
    val merchantUuid: String,
)
