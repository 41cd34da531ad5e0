package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Answer of v1/merchant/create: the new merchant project.
 */
@Serializable
data class CreateNewMerchantResponse(
    val state: Int? = null,
    val result: MerchantDto? = null,
)
