package unnamed

class RatesLoader(
    private val source: ConvertRemoteSource
) : PageFetcherContract<PaginatedSearch, VaspItemModel> {
    override suspend fun fetch(
        params: PaginatedSearch
    ): PagingResult<VaspItemModel> {
        return when (val response = source.fetchPair(params.search, params.page)) {
            is Result2.Failed -> PagingResult.Error(null)
            is Result2.Success -> {
                val value = response.data
                // A successful response without data becomes a page error, just like a failure.
                if (value != null) {
                    PagingResult.Page(value.items, value.paginate)
                } else {
                    PagingResult.Error(null)
                }
            }
        }
    }
}
