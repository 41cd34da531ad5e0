package unnamed

import kotlinx.coroutines.flow.update

class NotificationSettingSwitchCollector(
    private val viewModel: NotificationsEnableViewModel,
    private val transportType: Int,
    private val checked: Boolean
) : suspend (Resource.ResourceState<Unit, *>) -> Unit {

    override suspend fun invoke(result: Resource.ResourceState<Unit, *>) {
        // Only Loading changes state, marking this transport's switch as in progress; success,
        // consumed and error results leave state untouched.
        when (result) {
            is Loading ->
                viewModel.state.update { current ->
                    val updatedTransports = viewModel.updateNotifications(
                        transports = current.transports,
                        transportType,
                        checked,
                        isInProgress = true
                    )
                    current.copy(transports = updatedTransports)
                }
            is ResourceSuccessConsumed,
            is ResourceError -> Unit
        }
    }
}
