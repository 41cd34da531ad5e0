/*
 * A suspend function object that reacts to a notification-switch request's state. On Loading it
 * rewrites the view model's transports through updateNotifications with inProgress true, and
 * success and failure leave the state unchanged.
 */
package unnamed

import kotlinx.coroutines.flow.update

internal class NotificationSettingSwitchCollector(
    private val viewModel: SettingsNotificationsViewModel,
    private val transportType: Int,
    private val checked: Boolean
) : suspend (Resource.ResourceState<*, *>) -> Unit {

    override suspend fun invoke(result: Resource.ResourceState<*, *>) {
        when (result) {
            is Resource.ResourceState.Loading ->
                viewModel.stateFlow.update { current ->
                    val updatedTransports = SettingsNotificationsViewModel.updateNotifications(
                        viewModel,
                        notifications = current.transports,
                        transportType,
                        checked,
                        inProgress = true
                    )
                    current.copy(transports = updatedTransports)
                }
            is Resource.ResourceState.ResourceSuccess,
            is Resource.ResourceState.Failure -> Unit
        }
    }
}
