/*
 * Delegates to the fetcher, returning its config sections wrapped in ViewResult.
 */
package unnamed

class GetDirectionListUseCase(
    private val fetcher: ListResultFetcher<BundleConfigSectionResponse>
) {
    suspend operator fun invoke(): ViewResult<List<BundleConfigSection>> {
        return fetcher.fetchList()
    }
}
