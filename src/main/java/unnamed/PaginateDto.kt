package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Page data of a list answer. Every field defaults to null, so absent keys decode without failing.
 */
@Serializable
data class PaginateDto(
    @JvmField @SerialName("current_page") val currentPage: Int? = null,
    @JvmField @SerialName("per_page") val perPage: Int? = null,
    @JvmField @SerialName("previous_page") val previousPage: String? = null,
    @JvmField @SerialName("last_page") val lastPage: Int? = null,
    @JvmField @SerialName("has_more_pages") val hasMorePages: Boolean? = null,
    @JvmField @SerialName("next_page") val nextPage: String? = null,
    @JvmField @SerialName("next_cursor") val nextCursor: String? = null,
)
