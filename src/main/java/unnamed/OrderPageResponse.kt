package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One page of the convert order history; data defaults to null when the key is absent.
 */
@Serializable
@SerialName("com.belvirel.bundle.data.model.OrderPageResponse")
data class OrderPageResponse(
    @SerialName("data")
    val data: ConvertHistoryResult? = null,
)
