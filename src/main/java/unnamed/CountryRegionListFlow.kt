package unnamed

import kotlinx.coroutines.flow.FlowCollector

import kotlinx.coroutines.CoroutineScope

class CountryRegionListFlow(
    private val repository: UserSettingsRepositoryImpl
) : PaginatedUseCaseBase<List<ConfirmResult>, String, ChangeSecurityServiceUseCaseData>() {
    override suspend fun factory(scope: FlowCollector<Resource.ResourceState<List<ConfirmResult>, String>>, parameter: ChangeSecurityServiceUseCaseData) {
        // The fetch result is forwarded once, as either success data or the error. Nothing is
        // retried here.
        when (val result = repository.fetch(parameter.service, parameter.transport, parameter.active)) {
            is Result2.Success -> emitValue(scope, result.data)
            is Result2.Failed -> emitData(scope, result.businessError)
        }
    }
}
