/*
 * Fetches one page of country regions from the remote source and turns the response into a paging
 * result for a pager.
 */
package unnamed

class DetailsMapper(private val service: RemoteSource) : PageFetcherContract<GetCountryRegionListData, CountryRegionDto> {
    override suspend fun fetch(source: GetCountryRegionListData) =
        when (val result = service.sendRequest(source) as Result2<*, *>) {
            is Result2.Failed<*> -> PagingResult.Error(null)
            is Result2.Success<*> -> {
                // Null data gives an empty page with a null cursor rather than an error, while any
                // failure becomes Error(null) and drops its details.
                val data = result.data as RegionListResponse?
                PagingResult.Page(
                    data?.regions ?: emptyList(),
                    PaginateModel(nextCursor = data?.paginate?.nextCursor)
                )
            }
        }
}
