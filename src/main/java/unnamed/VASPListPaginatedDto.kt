/*
 * Serializable page of VASP items. Items may be null, while the pagination object read from the
 * "paginate" key is required.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.belvirel.travelruledata.VASPListPaginatedDto")
data class VASPListPaginatedDto(
    val items: List<VASPItemDto>?,
    @SerialName("paginate")
    val paginateDto: PaginateDto,
)
