package unnamed

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.flow.update

/**
 * Checks the codes typed in the dialog of a password change, all in one use case call; once they
 * pass, the form is completed and the screen closes.
 */
class ChangePasswordConfirmCoroutine(
    private val viewModel: ChangePasswordViewModel,
) : suspend (DialogAction.Confirmation.Result) -> Unit {

    override suspend fun invoke(result: DialogAction.Confirmation.Result) {
        val types = result.confirmList.mapTo(ArrayList<Any>()) { confirm ->
            BatchItem(type = confirm.type, code = confirm.code, payload = confirm.payload)
        }
        coroutineScope {
            val state = viewModel.confirmUseCase.execute(ChangePasswordConfirmUseCaseData(types), this).last()
            if (state is Resource.ResourceState.ResourceSuccess) {
                result.onSuccess()
                viewModel.mutableState.update { it.copy(isLoading = false, isCompleted = true, isSubmitEnabled = false) }
                viewModel.sendEffect(ChangePasswordEffect.Completed)
            }
            if (state is Resource.ResourceState.Failure && !state.isHandled) {
                result.onFailure(state.error)
                viewModel.mutableState.update { it.copy(isLoading = false) }
            }
        }
    }
}
