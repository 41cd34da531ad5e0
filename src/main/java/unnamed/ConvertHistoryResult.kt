/*
 * Serializable page of conversion results with pagination data; both fields default to null when
 * absent.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.belvirel.bundle.data.model.ConvertHistoryResult")
data class ConvertHistoryResult(
    val items: List<ConvertResult>? = null,
    val paginate: PaginateDto? = null,
)
