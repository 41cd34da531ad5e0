package unnamed

import kotlinx.coroutines.flow.FlowCollector
import unnamed.Resource.ResourceState

/**
 * Switches one transport of one security service on or off (v1/user/security-services/change):
 * the answer is the confirmations the server asks for before the change goes through. A refusal
 * gives the server's message.
 */
internal class ChangeSecurityServiceUseCase(
    private val repository: UserSettingsRepositoryImpl,
) : FlowUseCase<List<ConfirmResult>, String?, ChangeSecurityServiceUseCaseData>() {

    override suspend fun factory(
        collector: FlowCollector<ResourceState<List<ConfirmResult>, String?>>,
        params: ChangeSecurityServiceUseCaseData,
    ) {
        when (val result = repository.changeSecurityService(params.active, params.service, params.transport)) {
            is Result2.Success -> emitValue(collector, result.data.items.orEmpty().map { it.toAuthorization() })
            is Result2.Failed -> emitData(collector, result.businessError?.message)
        }
    }
}
