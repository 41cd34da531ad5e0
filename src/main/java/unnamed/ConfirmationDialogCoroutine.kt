package unnamed

import kotlinx.coroutines.flow.onEach

/**
 * Requests the confirmation methods of the shown dialog and routes the result
 * to the dialog's error and success callbacks.
 */
class ConfirmationDialogCoroutine(
    private val viewModel: ChangePasswordViewModel,
) : suspend (CodeConfirmation.Event.ShowDialog) -> Unit {

    override suspend fun invoke(request: CodeConfirmation.Event.ShowDialog) {
        val orderList = request.methods.map { card -> ConfirmationMethodModel(card.type, card.target, card.code) }
        val resultFlow = viewModel.useCase.execute(ConfirmationMethodsParams(orderList), viewModel.scope)
        val onCodeFailure = resultFlow.onEach(ConfirmationFailureHandler(request.onError))
        // Chained onto the failure stage, so each state reaches the failure handler before the
        // success handler; each handler ignores the other's states.
        val onCodeSuccess = onCodeFailure.onEach(ConfirmationSuccessHandler(request, viewModel))
        // Launched in the view model's scope under secondId with LaunchPolicy.SKIP.
        FlowLaunching.launchSaveableIn(onCodeSuccess, viewModel.secondId, viewModel.scope, LaunchPolicy.SKIP)
    }
}
