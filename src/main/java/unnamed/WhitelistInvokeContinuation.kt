/*
 * Calls the search adapter with no url and returns its resource result.
 */
package unnamed

class WhitelistInvokeContinuation(private val useCase: SearchFetchAdapter) {
    suspend operator fun invoke(): Resource.ResourceState<SearchResponse, *> {
        return useCase.invoke(url = null)
    }
}
