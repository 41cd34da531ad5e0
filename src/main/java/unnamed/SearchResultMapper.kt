/*
 * Fetches a referral page by id from the repository and maps it to a paging result. A success with
 * a non-null page yields its items and metadata. A failure or a null page yields an error with no
 * cause.
 */
package unnamed

class SearchResultMapper(
    val repository: TransferRepository
) : PageFetcherContract<String,ReferralModel> {
    override suspend fun fetch(
        id: String
    ): PagingResult<ReferralModel> {
        return when (val result = repository.fetchReferral(id)) {
            is Result2.Failed -> PagingResult.Error(null)
            is Result2.Success -> {
                val page = result.data as ReferralPage?
                if (page != null) {
                    PagingResult.Page(page.items as List<ReferralModel>, page.metadata)
                } else {
                    PagingResult.Error(null)
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
