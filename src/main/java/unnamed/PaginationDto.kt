package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The paging part of a list answer. */
@Serializable
data class PaginationDto(
    val page: Int? = null,
    @SerialName("per_page") val perPage: Int? = null,
    @SerialName("has_next") val hasNext: Boolean? = null,
    @SerialName("next_cursor") val nextCursor: String? = null,
    val total: Int? = null,
    @SerialName("previous_cursor") val previousCursor: String? = null,
)
