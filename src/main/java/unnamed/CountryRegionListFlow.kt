package unnamed

import kotlinx.coroutines.CoroutineScope

class CountryRegionListFlow(
    private val repository: UserSettingsRepositoryImpl
) : PaginatedUseCaseBase<List<ConfirmResult>, String, ChangeSecurityServiceUseCaseData>() {
    override suspend fun execute(scope: CoroutineScope, parameter: ChangeSecurityServiceUseCaseData) {
        // The fetch result is forwarded once, as either success data or the error. Nothing is
        // retried here.
        when (val result = repository.fetch(parameter.service, parameter.transport, parameter.active)) {
            is Result2.Success -> emitSuccess(scope, result.data)
            is Result2.Failed -> emitError(scope, result.businessError)
        }
    }
}
