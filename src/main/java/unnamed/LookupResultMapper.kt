/*
 * Looks up one page of support tickets by a nullable key and maps the outcome to a paging result.
 */
package unnamed

class LookupResultMapper(
    private val lookupSource: PushRepository
) : PageFetcherContract<String?, SupportTicketModel> {

    override suspend fun fetch(source: String?) =
        when (val result = lookupSource.lookup(source)) {
            is Result2.Failed -> PagingResult.Error(null)
            is Result2.Success -> {
                val data = result.data
                // A success with null data becomes Error(null), the same as a failed lookup.
                if (data != null) {
                    PagingResult.Page(data.items, data.paginate)
                } else PagingResult.Error(null)
            }
        }

}
