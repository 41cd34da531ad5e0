/*
 * Serializable page of referral items; items may be absent, and the paginate field maps to
 * paginateDto.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ReferralItemsDto(
    val items: List<ReferralItem>? = null,
    @SerialName("paginate")
    val paginateDto: PaginateDto,
)
