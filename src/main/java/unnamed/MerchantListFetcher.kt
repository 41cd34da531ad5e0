/*
 * Loads the country list from the repository and emits it. A null list on success is emitted as an
 * empty list. A failure calls emitError with null, so the failure's own details are not passed on.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class MerchantListFetcher(private val fetcher: CountryListRepository) :
    DataFlowUseCase<List<CountryItem>, String, Unit>() {
    override suspend fun factory(
        collector: FlowCollector<Resource.ResourceState<List<CountryItem>, String>>,
        params: Unit,
    ) {
        when (val countryData = fetcher.getCountries()) {
            is Result2.Success -> emitValue(collector, countryData.data.orEmpty())
            is Result2.Failed -> emitError(collector, null)
        }
    }
}
