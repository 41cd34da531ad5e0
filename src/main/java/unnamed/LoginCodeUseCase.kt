package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Second sign-in step: sends the codes the user typed for the confirmations the server asked for
 * and gives the session's tokens, or the code check's errors.
 */
class LoginCodeUseCase(
    private val repository: NetworkRepository,
) : PaginatedUseCaseBase<UploadResult.Result, CodeConfirmErrorModel, List<BatchItem>>() {
    override suspend fun factory(
        collector: FlowCollector<Resource.ResourceState<UploadResult.Result, CodeConfirmErrorModel>>,
        params: List<BatchItem>,
    ) {
        when (val result = repository.checkLoginCode(ArrayList(params))) {
            is Result2.Success -> collectData(collector, result.data.result)
            // A refusal without a readable body still ends the check, with an empty error.
            is Result2.Failed -> emitData(collector, result.businessError ?: CodeConfirmErrorModel())
        }
    }
}
