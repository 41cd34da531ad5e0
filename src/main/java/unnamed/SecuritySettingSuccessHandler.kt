package unnamed

/**
 * 开关接口回调处理
 */
@gk0(
    c = "com.belvirel.featurenotificationsettingsenable.NotificationsEnableViewModel\$switchSecurityNotificationSetting\$\$inlined\$onSuccess\$1",
    f = "NotificationsEnableViewModel.kt",
    l = [],
    m = "invokeSuspend"
)
class SecuritySettingSuccessHandler(
    @JvmField val itemId: Int,
    completion: l50<*>?,
    @JvmField val viewModel: NotificationsEnableViewModel,
    @JvmField val isEnabled: Boolean
) : jO2(2, completion as l50<Any?>?), Function2<Any?, Any?, Any?> {
    @JvmField
    var result: Any? = null

    /**
     * Each start gets its own copy of the captured fields, with value stored as result.
     */
    override fun create(
        value: Any?,
        completion: l50<*>
    ): l50<D83> {
        val l = SecuritySettingSuccessHandler(itemId, completion, viewModel, isEnabled)
        l.result = value
        return l as l50<D83>
    }

    override fun invoke(
        p1: Any?,
        p2: Any?
    ): Any? = (this.create(p1, p2 as l50<*>) as SecuritySettingSuccessHandler).invokeSuspend(D83.a)

    override fun invokeSuspend(o: Any?): Any? {
        Wi2.b(o)
        // result must be a Resource.Result, or this cast throws.
        val r = result as Resource.ResourceState<*, *>
        // Loading and Failure leave the state untouched; any other non-Success subtype throws
        // kI1(0).
        if (r !is Resource.ResourceState.Loading) {
            if (r is Resource.ResourceState.ResourceSuccess) {
                val data = r.data as List<*>
                val stateFlow = viewModel.uiState
                // Retried until stateFlow.b(current, updated) returns true, rebuilding updated
                // from the latest value each time.
                do {
                    val current = stateFlow.value
                    val uiState = current as NotificationsEnableUiState
                    // lastSwitch records itemId with isEnabled as given, while the item itself
                    // gets !isEnabled.
                    val lastSwitch = QT1(itemId, isEnabled)
                    // 将项目设置为新状态
                    val updated = uiState.copy(
                        security = NotificationsEnableViewModel.updateSecurityItem(
                            viewModel,
                            uiState.security,
                            itemId,
                            !isEnabled,
                            false
                        ),
                        lastSwitch = lastSwitch
                    )
                } while (!stateFlow.b(current, updated))
                // The event is sent only once the state update has been accepted.
                viewModel.sendEvent(UiEvent.ShowItems(data))
            } else if (r !is Resource.ResourceState.Failure) {
                throw kI1(0)
            }
        }
        return D83.a
    }
}
