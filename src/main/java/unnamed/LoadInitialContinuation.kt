package unnamed

/**
 * Re-enters the initial page load when the suspended call resumes.
 */
class LoadInitialContinuation(
    private val pagination: PaginationImpl<KeyedItem>,
) {
    /**
     * Delegates straight to loadInitial on the captured pagination.
     */
    suspend fun loadInitial(): Any? = pagination.loadInitial()
}
