package unnamed

import kotlinx.coroutines.flow.FlowCollector

class GetMerchantSettingsGeneralUseCase(
    private val repository: ApiRepository
) : PaginatedUseCaseBase<MerchantGeneralSettingsModel, String, String>() {

    override suspend fun factory(
        collector: FlowCollector<ResourceState<MerchantGeneralSettingsModel, String>>,
        param: String
    ) {
        // param goes straight to the repository. Success data and business errors both go to the
        // same collector.
        when (val result = repository.deleteItem(param)) {
            is Outcome.Success -> collectData(collector, result.data)
            is Outcome.Failure -> emitData(collector, result.businessError)
        }
    }
}
