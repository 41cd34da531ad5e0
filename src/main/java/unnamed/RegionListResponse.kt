package unnamed

import kotlinx.serialization.Serializable

/**
 * Body of v1/user/regions-list: one page of regions and its cursor. Both fields default to null.
 */
@Serializable
data class RegionListResponse(
    val regions: List<CountryRegionDto>? = null,
    val paginate: PaginateDto? = null,
)
