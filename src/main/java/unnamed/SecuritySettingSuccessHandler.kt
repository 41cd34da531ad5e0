/*
 * Suspend callback for the result of a switch request. On success it writes the switched item into
 * the view model's state flow, then passes the ConfirmResult entries of the returned list to
 * viewModel.handle as NeedConfirm.
 */
package unnamed

/**
 * 开关接口回调处理
 */
internal class SecuritySettingSuccessHandler(
    @JvmField val itemId: Int,
    @JvmField val viewModel: SettingsNotificationsViewModel,
    @JvmField val isEnabled: Boolean
) : suspend (Any?) -> Unit {
    override suspend fun invoke(result: Any?) {
        val r = result as Resource.ResourceState<*, *>
        // Loading and Failure leave the state untouched; any other non-Success subtype throws
        // NoWhenBranchMatchedException.
        if (r !is Resource.ResourceState.Loading) {
            if (r is Resource.ResourceState.ResourceSuccess) {
                // Throws ClassCastException when the success data is not a List.
                val data = r.data as List<*>
                val stateFlow = viewModel.stateFlow
                // Retried until stateFlow.compareAndSet(current, updated) returns true, rebuilding updated
                // from the latest value each time.
                do {
                    val current = stateFlow.value
                    // selectedItem keeps the original isEnabled while transports get !isEnabled.
                    // For example, itemId 5 with isEnabled true gives selectedItem (5, true) and
                    // calls updateNotifications with item 5, false, false.
                    val lastSwitch = Pair(itemId, isEnabled)
                    // 将项目设置为新状态
                    val updated = current.copy(
                        transports = SettingsNotificationsViewModel.updateNotifications(
                            viewModel,
                            current.transports,
                            itemId,
                            !isEnabled,
                            false
                        ),
                        selectedItem = lastSwitch
                    )
                } while (!stateFlow.compareAndSet(current, updated))
                // Runs only after compareAndSet succeeds. Elements that are not ConfirmResult are
                // dropped, and an empty result still sends NeedConfirm with an empty list.
                viewModel.handle(ConfirmAction.NeedConfirm(data.filterIsInstance<ConfirmResult>()), viewModel.scope)
            } else if (r !is Resource.ResourceState.Failure) {
                throw NoWhenBranchMatchedException()
            }
        }
    }
}
