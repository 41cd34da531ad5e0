package unnamed

import kotlinx.coroutines.flow.FlowCollector
import unnamed.Resource.ResourceState

/**
 * Checks the codes the server asked for to confirm a change of a security service
 * (v1/user/security-services/check-code); wrong codes come back per field.
 */
internal class ChangeSecurityServiceCheckCodeUseCase(
    private val repository: UserSettingsRepositoryImpl,
) : PaginatedUseCaseBase<Unit, CodeConfirmErrorModel, ChangeSecurityServiceCheckCodeUseCaseData>() {

    override suspend fun factory(
        collector: FlowCollector<ResourceState<Unit, CodeConfirmErrorModel>>,
        params: ChangeSecurityServiceCheckCodeUseCaseData,
    ) {
        when (val result = repository.checkSecurityCode(params.confirmations)) {
            is Result2.Success -> emitValue(collector, Unit)
            is Result2.Failed -> emitData(collector, result.businessError?.let { toRequest(it) } ?: CodeConfirmErrorModel())
        }
    }
}
