package unnamed

import kotlinx.serialization.Serializable

/**
 * Answer of v1/user/trusted-address/list: one page of the user's trusted withdrawal addresses.
 */
@Serializable
data class TrustedAddressInfo(
    val state: Int? = null,
    val result: TrustedAddressPage? = null,
)

/** The trusted addresses of one page and where the next page starts. */
@Serializable
data class TrustedAddressPage(
    val items: List<WhitelistManagementTrustedAddressModel> = emptyList(),
    val paginate: PaginateDto? = null,
) {
    val metadata: PaginateModel
        get() = PaginateModel(hasPages = paginate?.hasMorePages, nextCursor = paginate?.nextCursor, perPage = paginate?.perPage)
}
