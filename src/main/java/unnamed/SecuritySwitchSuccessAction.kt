package unnamed

import kotlinx.coroutines.flow.update

/**
 * Marks the notification setting as loading while the security setting switch is running.
 *
 * @param viewModel The [NotificationsEnableViewModel] instance.
 * @param settingType The type of the setting to be updated.
 * @param enabled A boolean indicating whether the setting is enabled or disabled.
 */
class SecuritySwitchSuccessAction(
    val viewModel: NotificationsEnableViewModel,
    val settingType: Int,
    val enabled: Boolean
) {

    /**
     * Only Loading changes state here; success and failure leave the transports as they are.
     */
    suspend fun invoke(state: Resource.ResourceState<*, *>) {
        when(state) {
            is Resource.ResourceState.Loading -> {
                // update retries its lambda when the value changes concurrently, so
                // updateNotifications may run more than once and always works from the latest
                // transports.
                viewModel.stateFlow.update { current ->
                    current.copy(
                        transports = viewModel.updateNotifications(
                            notifications = current.transports,
                            notificationSettingType = settingType,
                            isEnable = enabled,
                            isLoading = true
                        )
                    )
                }
            }
            is Resource.ResourceState.ResourceSuccess<*> -> Unit
            is Resource.ResourceState.Failure -> Unit
        }
    }
}
