/*
 * Calls authRepository.insertAll for type "EMAIL" or loadList for type "PHONE" with params.items,
 * then emits Unit on Result2.Success and a CodeConfirmErrorModel otherwise.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class VerificationSendUseCase(
    val authRepository: RemoteSource,
) : PaginatedUseCaseBase<Any, CodeConfirmErrorModel, VerificationSendParams>() {
    override suspend fun factory(scope: FlowCollector<Resource.ResourceState<Any, CodeConfirmErrorModel>>, params: VerificationSendParams) {
        val result = when (params.type) {
            "EMAIL" -> authRepository.insertAll(params.items)
            "PHONE" -> authRepository.loadList(params.items)
            else -> null
        }

        // Any other type gives a null result and ends in a default CodeConfirmErrorModel, as does
        // a failure whose businessError is not a CodeConfirmErrorModel.
        when (result) {
            is Result2.Success<*> -> emitValue(scope, Unit)
            is Result2.Failed<*> -> emitData(scope,
                (result.businessError as? CodeConfirmErrorModel) ?: CodeConfirmErrorModel())
            else -> emitData(scope, CodeConfirmErrorModel())
        }
    }
}
