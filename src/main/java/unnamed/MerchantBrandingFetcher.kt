/*
 * Fetches the merchant brand summary for the given string parameter. On success the brand data is
 * emitted to the collector through emitValue. On failure the business error is emitted through
 * emitData.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class MerchantBrandingFetcher(
    private val repository: MerchantBrandingRepository
) : FlowUseCase<MerchantBrand, String, String>() {
    override suspend fun factory(
        collector: FlowCollector<Resource.ResourceState<MerchantBrand, String>>,
        params: String,
    ) {
        when (val result = repository.fetchSummary(params)) {
            is Result2.Failed -> emitData(collector, result.businessError)
            is Result2.Success -> emitValue(collector, result.data)
        }
    }
}
