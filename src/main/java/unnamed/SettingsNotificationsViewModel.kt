package unnamed

import kotlinx.coroutines.flow.onEach
import com.belvirel.corenavigation.Screen
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * Holds channel toggles for either notification screen type. Load fills the list, and Toggle sends
 * one channel change.
 */
class SettingsNotificationsViewModel(
    val settingsManager: SettingsRepository,
    val preferences: SettingsStore,
    val permissionManager: SaveUseCase,
    val notificationManager: EventSource,
    val navigator: FlowHandler,
    val logger: EventTracker,
) : BaseEffectViewModel<NotificationsState, NotificationsEvent, Any>(), ResultCallback {

    val mutableState: MutableStateFlow<NotificationsState> = MutableStateFlow(NotificationsState())
    val state: StateFlow<NotificationsState> = mutableState.asStateFlow()

    /**
     * Ids are drawn from a shared counter, so each instance gets distinct values. firstId tags
     * notification toggles and secondId tags security toggles.
     */
    val firstId: Long = RequestIds.counter.getAndIncrement()
    val secondId: Long = RequestIds.counter.getAndIncrement()
    val thirdId: Long = RequestIds.counter.getAndIncrement()

    companion object {
        // Only position i changes. An index outside the list changes nothing. For NOTIFICATIONS,
        // isPush goes to email. For SECURITY_NOTIFICATIONS, isPush goes to isEnabled. allow always
        // takes isEmail. When type is null, only allow changes.
        fun updateNotifications(
            viewModel: SettingsNotificationsViewModel,
            list: List<NotificationItem>,
            i: Int,
            isEmail: Boolean,
            isPush: Boolean,
        ): List<NotificationItem> {
            val type = viewModel.mutableState.value.type
            return list.mapIndexed { index, item ->
                if (i == index) {
                    item.copy(
                        email = if (type == Screen.SettingsNotifications.Type.NOTIFICATIONS) {
                            isPush
                        } else {
                            item.email
                        },
                        isEnabled = if (type == Screen.SettingsNotifications.Type.SECURITY_NOTIFICATIONS) {
                            isPush
                        } else {
                            item.isEnabled
                        },
                        allow = isEmail,
                    )
                } else {
                    item
                }
            }
        }
    }

    override fun handle(action: ConfirmAction, scope: g50) {
        navigator.handle(action, scope)
    }

    fun handleAction(action: NotificationsEvent) {
        if (action is NotificationsEvent.Load) {
            val screen = action.screen
            if (screen != null) {
                mutableState.update { current ->
                    val items = screen.channels
                        .filter { it.type != null }
                        .map { channel ->
                            val type = ChannelType.fromValue(channel.type)
                            // A hint is set only for Telegram channels with email true and a known
                            // bot key. Otherwise it is null.
                            val hint = if (type == ChannelType.TELEGRAM && channel.email == true) {
                                val bot = TelegramBot.entries.firstOrNull { it.key == channel.bot }
                                if (bot != null) {
                                    StringValues.fromResource(
                                        when (bot) {
                                            TelegramBot.ACCOUNT_BOT ->
                                                com.belvirel.bundle.R.string.you_need_to_connect_telegram_belvirel_account_bot
                                            TelegramBot.MERCHANT_BOT ->
                                                com.belvirel.bundle.R.string.you_need_to_connect_telegram_belvirel_merchant_bot
                                        }
                                    )
                                } else {
                                    null
                                }
                            } else {
                                null
                            }
                            // Each item gets a new random id on every Load.
                            NotificationItem(
                                RandomIds.newId(),
                                channel.allow,
                                channel.email,
                                type,
                                channel.isEnabled,
                                channel.bot,
                                hint,
                            )
                        }
                    // A missing accountId or title becomes an empty string. valueOf throws on an
                    // unknown type name.
                    current.copy(
                        items = items,
                        accountId = screen.accountId ?: "",
                        title = screen.title ?: "",
                        type = screen.type?.let { Screen.SettingsNotifications.Type.valueOf(it) },
                    )
                }
            }
        } else {
            // Only Load and Toggle are expected. Any other event throws.
            if (action !is NotificationsEvent.Toggle) {
                throw NoWhenBranchMatchedException()
            }
            val enabled = action.enabled
            val index = action.index
            when (mutableState.value.type) {
                // Toggles are ignored until a Load has set the screen type.
                null -> Unit
                Screen.SettingsNotifications.Type.NOTIFICATIONS -> {
                    val request = NotificationsRequest(
                        state.value.accountId,
                        state.value.items[index].channel?.value ?: "",
                        enabled,
                    )
                    val flow = settingsManager.execute(request, requestScope)
                    // Loading, success and error handlers are chained in that order around the
                    // request flow. Each receives the index and enabled value.
                    val withLoading = flow.onEach(NotificationsToggleLoading(index, null, this, enabled))
                    val withSuccess = withLoading.onEach(NotificationsToggleSuccess(index, null, this, enabled))
                    FlowLauncher.launch(
                        this,
                        withSuccess.onEach(NotificationsToggleError(index, null, this, enabled)),
                        firstId,
                        null,
                        6,
                    )
                }
                Screen.SettingsNotifications.Type.SECURITY_NOTIFICATIONS -> {
                    val request = SecurityNotificationsRequest(
                        enabled,
                        state.value.items[index].channel?.value ?: "",
                        state.value.accountId,
                    )
                    val flow = permissionManager.execute(request, requestScope)
                    val withLoading = flow.onEach(SecurityToggleLoading(index, null, this, enabled))
                    val withSuccess = withLoading.onEach(SecurityToggleSuccess(index, null, this, enabled))
                    FlowLauncher.launch(
                        this,
                        withSuccess.onEach(SecurityToggleError(index, null, this, enabled)),
                        secondId,
                        null,
                        6,
                    )
                }
            }
        }
    }
}
