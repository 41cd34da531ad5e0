package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The orders of one page and the page data holding the next cursor. Both default to null.
 */
@Serializable
@SerialName("com.belvirel.bundle.data.model.OrderPage")
data class OrderPage(
    @SerialName("items")
    val items: List<ConvertResult>? = null,
    @SerialName("meta")
    val meta: PaginateDto? = null,
)
