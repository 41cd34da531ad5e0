/*
 * Fetches balances from the repository using the params' type and search. A successful result's
 * data goes to collectData, and a failure emits null, both through the FlowUseCase helpers.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class BalanceLoadStep(val repository: CurrencyRepository) :
    FlowUseCase<List<DetailValue>, String, GetCurrenciesUseCaseData>() {
    override suspend fun factory(
        collector: FlowCollector<Resource.ResourceState<List<DetailValue>, String>>,
        params: GetCurrenciesUseCaseData,
    ) {
        when (val result =
            repository.fetchBalances(
                type = params.type,
                search = params.search
            )) {
            is Result2.Failed -> emitData(collector, null)
            is Result2.Success -> collectData(collector, result.data)
        }
    }
}
