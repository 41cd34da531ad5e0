/*
 * Changes a security service by sending its active flag, service and transport to the repository,
 * then emits the reply's items as ConfirmResult entries, or the server's message (possibly null)
 * on failure.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

import kotlinx.coroutines.CoroutineScope

internal class ChangeSecurityServiceUseCase(
    private val repository: UserSettingsRepositoryImpl
) : PaginatedUseCaseBase<List<ConfirmResult>, String, ChangeSecurityServiceUseCaseData>() {
    override suspend fun factory(scope: FlowCollector<Resource.ResourceState<List<ConfirmResult>, String>>, parameter: ChangeSecurityServiceUseCaseData) {
        // A success whose items are missing emits an empty list rather than failing.
        when (val result = repository.changeSecurityService(parameter.active, parameter.service, parameter.transport)) {
            is Result2.Success -> emitValue(scope, result.data.items.orEmpty().map { it.toAuthorization() })
            is Result2.Failed -> emitData(scope, result.businessError?.message)
        }
    }
}
