package unnamed

import com.belvirel.corenavigation.Screen
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

class ResetPasswordConfirmationCoroutine(
    private val viewModel: ResetPasswordViewModel
) : suspend (DialogAction.Confirmation.Result) -> Unit {

    /**
     * Each confirmation item is sent as a BatchItem with its type, code and payload unchanged. The
     * flow is started under the view model's sequenceNumber with FlowPolicy.SKIP.
     */
    override suspend fun invoke(result: DialogAction.Confirmation.Result) {
        launchSaveableIn(
            viewModel.confirmationUseCase.request(
                CheckCodeConfirmationData(
                    confirmList = result.confirmList.map {
                        BatchItem(it.type, it.code, it.payload)
                    }
                ),
                context = viewModel.coroutineContext
            ).onEach { state ->
                when (state) {
                    is Resource.ResourceState.Loading -> {}
                    is Resource.ResourceState.ResourceSuccess -> {
                        // The caller's onSuccess runs before the status is reset to IDLE and
                        // before navigating.
                        result.onSuccess()

                        // The lambda's state is the UI state only inside update. The route below
                        // reads the resource state's value.
                        viewModel.mutableState.update { state ->
                            state.copy(
                                status = ResetPasswordStatus.IDLE
                            )
                        }

                        viewModel.navigate(
                            CreateNewPasswordRoute(
                                Screen.CreateNewPassword(state.data)
                            )
                        )
                    }
                    is Resource.ResourceState.Failure -> {
                        // Failures already marked handled are not reported to the caller again.
                        if (!state.isHandled) {
                            result.onFailure(
                                state.error
                            )
                        }
                    }
                }
            },
            sequenceNumber = viewModel.sequenceNumber,
            context = viewModel.coroutineContext,
            flowPolicy = FlowPolicy.SKIP
        )
    }
}
