package unnamed

import kotlinx.coroutines.flow.FlowCollector

/** Sends the codes that confirm switching auto-withdrawal; a refusal gives the codes' errors. */
class ProfileIntentHandler(
    val repository: CategoryRepository
) : UseCase<Unit, CodeConfirmErrorModel, ConfirmAutoWithdrawalSwitchUseCaseData>() {
    override suspend fun factory(collector: FlowCollector<Resource.ResourceState<Unit, CodeConfirmErrorModel>>, params: ConfirmAutoWithdrawalSwitchUseCaseData) {
        val types = params.types
        // Each branch emits exactly once.
        when (val result = repository.submit(types)) {
            is Result2.Success -> emitValue(collector, Unit)
            // Falls back to an empty error when the failure carries no business error.
            is Result2.Failed -> emitData(collector, result.businessError?.let { toRequest(it) } ?: CodeConfirmErrorModel())
        }
    }
}
