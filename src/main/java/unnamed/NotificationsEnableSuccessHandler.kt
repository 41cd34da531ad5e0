/*
 * Reacts to the result of saving one notification setting. On success it writes the new enabled
 * value into the view model's transports at index settingType and clears that entry's in-progress
 * flag. It then shows a success snackbar and runs the settings use case in the view model's scope.
 * Loading and Failure results change nothing here.
 */
package unnamed

import com.belvirel.bundle.R
import kotlinx.coroutines.flow.update

internal class NotificationsEnableSuccessHandler(
    private val viewModel: SettingsNotificationsViewModel,
    private val settingType: Int,
    private val enabled: Boolean,
) : suspend (Resource.ResourceState<Unit, *>) -> Unit {
    override suspend fun invoke(result: Resource.ResourceState<Unit, *>) {
        when (result) {
            is Resource.ResourceState.Loading -> {}

            is Resource.ResourceState.ResourceSuccess -> {
                // Reads transports inside update so the change is applied to the current list.
                // The switch is no longer in progress.
                viewModel.stateFlow.update { updateState ->
                    updateState.copy(
                        transports = SettingsNotificationsViewModel.updateNotifications(
                            viewModel = viewModel,
                            notifications = updateState.transports,
                            index = settingType,
                            enabled = enabled,
                            inProgress = false,
                        )
                    )
                }
                // The success message names the setting that was saved.
                viewModel.showMessage(
                    UiText.resource(R.string.ui_snackbar_saved_successfully, viewModel.state.value.title),
                    AlertVariant.SUCCESS,
                )
                // Runs inside with(viewModel) so that settingsUseCase, scope and the collectFlow
                // extension resolve on the view model; it runs only after the state update and the
                // message.
                with(viewModel) { settingsUseCase.execute(Unit, scope).collectFlow() }
            }

            is Resource.ResourceState.Failure -> {}
        }
    }
}
