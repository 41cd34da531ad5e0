package unnamed

// Fetches a single ticket page by page number; a failed request yields null
class FetchPageTicketsLambda(
    private val repository: QueryFlowCollector,
    private val page: Int
) {
    /**
     * Failure is mapped rather than thrown, so one bad page only drops its items.
     */
    suspend operator fun invoke(): LookupPayload? =
        when (val result = repository.repository.lookup(page.toString())) {
            is Result2.Failed -> null
            is Result2.Success -> result.data
        }
}
