package unnamed

import com.belvirel.bundle.R
import kotlinx.coroutines.flow.update

/**
 * Applies settingType and enabled to the local list only after the server reports success.
 */
class NotificationsEnableSuccessHandler(
    private val viewModel: NotificationsEnableViewModel,
    private val settingType: Int,
    private val enabled: Boolean,
) : suspend (Resource.ResourceState<String, *>) -> Unit {
    override suspend fun invoke(result: Resource.ResourceState<String, *>) {
        when (result) {
            is Resource.ResourceState.Loading -> {}

            is Resource.ResourceState.ResourceSuccess -> {
                val data: String = result.data
                val viewModel = viewModel
                // Reads notifications inside update so the change is applied to the current list.
                // displayAll is false.
                viewModel.stateFlow.update { updateState ->
                    updateState.copy(
                        notifications = NotificationsEnableViewModel.updateNotifications(
                            viewModel = viewModel,
                            notifications = updateState.notifications,
                            settingType = settingType,
                            enabled = enabled,
                            displayAll = false,
                        )
                    )
                }
                // The success message includes the string returned by the server.
                viewModel.showAlert(
                    UiText.resource(R.string.ui_snackbar_saved_successfully, data),
                    AlertVariant.SUCCESS,
                )
                // After the local update and the alert, starts a fresh settings load in the view
                // model's scope.
                viewModel.collectFlow(viewModel.settingsUseCase.load(Unit, viewModel.scope))
            }

            is Resource.ResourceState.Failure -> {}
        }
    }
}
