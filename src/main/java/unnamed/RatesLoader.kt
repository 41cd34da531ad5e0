/*
 * Fetches one page of items for a page number and search text, and maps each to a VaspItemModel of
 * id, name and url; missing items count as an empty list. A failed call and a successful call with
 * null data both give PagingResult.Error(null). Otherwise the paging fields are copied one to one
 * into PaginateModel.
 */
package unnamed

class RatesLoader(
    private val source: ConvertRemoteSource
) : PageFetcherContract<GetVASPListPaginatedUseCaseData, VaspItemModel> {
    override suspend fun fetch(
        params: GetVASPListPaginatedUseCaseData
    ): PagingResult<VaspItemModel> {
        return when (val response = source.fetchPair(params.page, params.search)) {
            is Result2.Failed -> PagingResult.Error(null)
            is Result2.Success -> {
                val value = response.data
                if (value != null) {
                    val paginate = value.paginateDto
                    PagingResult.Page(
                        value.items.orEmpty().map { VaspItemModel(it.id, it.name, it.url) },
                        // The list is paged by page number, so the next page is the next key.
                        PaginateModel(
                            allPages = paginate.lastPage,
                            hasPages = paginate.hasMorePages,
                            nextCursor = paginate.nextPage,
                            perPage = paginate.perPage,
                            previousCursor = paginate.previousPage,
                        )
                    )
                } else {
                    PagingResult.Error(null)
                }
            }
        }
    }
}
