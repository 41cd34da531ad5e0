package unnamed

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.flow.update

/**
 * Checks the confirmation codes of a password confirmation while deleting the account.
 */
class PasswordConfirmConfigCoroutine(
    private val viewModel: CodeConfirmViewModel
) : suspend (DialogAction.Confirmation.Result) -> Unit {

    /**
     * All confirmations are checked together in one use case call.
     */
    override suspend fun invoke(result: DialogAction.Confirmation.Result) {
        val listConfirm = result.confirmList.map { confirm ->
            BatchItem(type = confirm.type, code = confirm.code, payload = confirm.payload)
        }
        coroutineScope {
            val state = viewModel.checkCodeTypesUseCase.execute(CheckCodeTypes(listConfirm), this).last()
            // On success the dialog is told first, then logout is launched once through logoutJob
            // with LaunchPolicy.SKIP.
            if (state is Resource.ResourceState.ResourceSuccess) {
                result.onSuccess()
                viewModel.launchTimer(viewModel.logoutJob, LaunchPolicy.SKIP) { viewModel.logout() }
            }
            if (state is Resource.ResourceState.Failure) {
                // Failures already handled are neither reported nor clear the progress indicator;
                // other states do nothing.
                if (!state.isHandled) {
                    result.onFailure(state.error)
                    viewModel.uiState.update { it.copy(showProgress = false) }
                }
            }
        }
    }
}
