package unnamed

import com.belvirel.corenavigation.Screen
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

internal class ResetPasswordConfirmationCoroutine(
    private val viewModel: ResetPasswordViewModel
) : suspend (DialogAction.Confirmation.Result) -> Unit {

    /**
     * Each confirmation item is sent as a BatchItem with its type, code and payload unchanged. The
     * check is collected here, so a wrong code can be typed again.
     */
    override suspend fun invoke(result: DialogAction.Confirmation.Result) {
        viewModel.request.execute(
                CheckCodeConfirmationData(
                    ArrayList(result.confirmList.map {
                        BatchItem(it.type, it.code, it.payload)
                    })
                ),
                viewModel.scope
            ).onEach { state ->
                when (state) {
                    is Resource.ResourceState.Loading -> {}
                    is Resource.ResourceState.ResourceSuccess -> {
                        // The caller's onSuccess runs before the status is reset to IDLE and
                        // before navigating.
                        result.onSuccess()

                        // The lambda's state is the UI state only inside update. The effect below
                        // reads the resource state's value.
                        viewModel.stateFlow.update { state ->
                            state.copy(
                                pageState = PageState.IDLE
                            )
                        }

                        viewModel.sendEffect(
                            ResetPasswordEffect.OpenCreateNewPassword(
                                Screen.CreateNewPassword(state.data)
                            )
                        )
                    }
                    is Resource.ResourceState.Failure -> {
                        // Failures already marked handled are not reported to the caller again.
                        if (!state.isHandled) {
                            result.onFailure(
                                state.error?.message
                            )
                        }
                    }
                }
            }.collect()
    }
}
