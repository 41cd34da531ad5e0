/*
 * Sends a verification request to one of two repository calls depending on its type. It then emits
 * either a value or a CodeConfirmErrorModel.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Checks the codes of an added e-mail or phone (v1/user/connect/email/check-code,
 * v1/user/connect/phone/check-code), as VerificationSendUseCase does for a change.
 */
class AddContactUseCase(
    val authRepository: RemoteSource,
) : PaginatedUseCaseBase<Any, CodeConfirmErrorModel, VerificationSendParams>() {
    override suspend fun factory(scope: FlowCollector<Resource.ResourceState<Any, CodeConfirmErrorModel>>, params: VerificationSendParams) {
        // Only the exact strings EMAIL and PHONE reach the repository; any other type gives null.
        val result = when (params.type) {
            "EMAIL" -> authRepository.replaceAll(params.items)
            "PHONE" -> authRepository.uploadBatch(params.items)
            else -> null
        }

        // A success emits Unit. A failure emits its business error when that is a
        // CodeConfirmErrorModel, and an empty model otherwise. A null result also emits an empty
        // model.
        when (result) {
            is Result2.Success<*> -> emitValue(scope, Unit)
            is Result2.Failed<*> -> emitData(scope,
                (result.businessError as? CodeConfirmErrorModel) ?: CodeConfirmErrorModel())
            else -> emitData(scope, CodeConfirmErrorModel())
        }
    }
}
