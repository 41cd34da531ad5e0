/*
 * Keeps the screen state in stateFlow and drives it from onEvent. Load rebuilds the transport rows
 * from the screen's channels and records the account key, title and screen type. Toggle sends one
 * row's change with the request that matches that type and feeds each result through loading,
 * success and refusal steps, which rewrite the row through updateNotifications. Confirmation
 * actions bypass this and go to navigator.
 */
package unnamed

import kotlinx.coroutines.flow.onEach
import com.belvirel.corenavigation.Screen
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * Holds the transport switches of one notification setting, for either notification screen type.
 * Load fills the list from the setting the screen was opened for, and Toggle saves one transport's
 * change on the server.
 */
internal class SettingsNotificationsViewModel(
    val changeNotificationsSetting: ChangeNotificationsSettingUseCase,
    val changeSecurityService: ChangeSecurityServiceUseCase,
    val settingsUseCase: GetSettingsNotificationsUseCase,
    val checkCodeUseCase: ChangeSecurityServiceCheckCodeUseCase,
    val navigator: ConfirmationHandler,
) : BaseEffectViewModel<NotificationsState, NotificationsEnableEvent, Any>(), DialogFocusChangeListener {

    /**
     * The only writable state; state is a read-only view of the same flow.
     */
    val stateFlow: MutableStateFlow<NotificationsState> = MutableStateFlow(NotificationsState())
    val state: StateFlow<NotificationsState> = stateFlow.asStateFlow()

    /**
     * Ids are drawn from a shared counter, so each instance gets distinct values. firstId tags
     * notification toggles, secondId security toggles and thirdId the code checks.
     */
    val firstId: Long = RequestIds.counter.getAndIncrement()
    val secondId: Long = RequestIds.counter.getAndIncrement()
    val thirdId: Long = RequestIds.counter.getAndIncrement()

    companion object {
        // Only position index changes. An index outside the list changes nothing. The transport
        // takes enabled, and the flag that locks its switch on the screen's section takes
        // inProgress. When type is null, only enabled changes.
        fun updateNotifications(
            viewModel: SettingsNotificationsViewModel,
            notifications: List<NotificationItem>,
            index: Int,
            enabled: Boolean,
            inProgress: Boolean,
        ): List<NotificationItem> {
            // The type is read from the current state at call time, so the same call writes
            // pushEnabled on a notifications screen and secondaryEnabled on a security screen.
            // Example: type NOTIFICATIONS, index 1, enabled false, inProgress false over three
            // rows gives row 1 pushEnabled false and enabled false.
            val type = viewModel.stateFlow.value.type
            return notifications.mapIndexed { position, item ->
                if (index == position) {
                    item.copy(
                        pushEnabled = if (type == Screen.SettingsNotifications.Type.NOTIFICATIONS) {
                            inProgress
                        } else {
                            item.pushEnabled
                        },
                        secondaryEnabled = if (type == Screen.SettingsNotifications.Type.SECURITY_NOTIFICATIONS) {
                            inProgress
                        } else {
                            item.secondaryEnabled
                        },
                        enabled = enabled,
                    )
                } else {
                    // Rows other than index are returned as the same objects, not copies.
                    item
                }
            }
        }
    }

    /**
     * Confirmation actions are forwarded unchanged to navigator with the caller's scope.
     */
    override fun handle(action: ConfirmAction, scope: kotlinx.coroutines.CoroutineScope) {
        navigator.handle(action, scope)
    }

    fun onConfirmationEvent(action: ConfirmAction) = handle(action, scope)

    fun onEvent(action: NotificationsEnableEvent) {
        if (action is NotificationsEnableEvent.Load) {
            val screen = action.screen
            // A Load without a screen leaves the state untouched.
            if (screen != null) {
                stateFlow.update { current ->
                    val items = screen.channels
                        .filter { it.type != null }
                        .map { channel ->
                            val type = RequestKey.fromValue(channel.type)
                            // A hint exists only for a Telegram channel whose email flag is
                            // exactly true and whose bot key matches a TelegramBot entry. An
                            // unmatched key gives no hint, as do all other channels. Channels
                            // without a type were dropped above, so fromValue gets a non-null
                            // value.
                            val hint = if (type == RequestKey.TELEGRAM && channel.email == true) {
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
                            // Each Load makes a new compose key for every row, even for the same
                            // channel, and a missing isEnabled becomes false.
                            NotificationItem(
                                generateComposeKey(),
                                channel.allow,
                                channel.email,
                                type,
                                channel.isEnabled ?: false,
                                channel.bot,
                                hint,
                            )
                        }
                    // A missing account id or title becomes an empty string. A missing type leaves
                    // type null, which makes later Toggle events do nothing.
                    current.copy(
                        transports = items,
                        notificationKey = screen.accountId ?: "",
                        title = screen.title ?: "",
                        type = screen.type?.let { Screen.SettingsNotifications.Type.valueOf(it) },
                    )
                }
            }
        } else {
            // Load and Toggle are the only handled events; any other event throws.
            if (action !is NotificationsEnableEvent.Toggle) {
                throw NoWhenBranchMatchedException()
            }
            val enabled = action.enabled
            val index = action.index
            // Toggle needs a prior Load that set the type. The index must lie within transports,
            // or the list lookup below throws IndexOutOfBoundsException.
            when (stateFlow.value.type) {
                null -> Unit
                Screen.SettingsNotifications.Type.NOTIFICATIONS -> {
                    // Arguments come in the order account key, enabled, request key, unlike the
                    // security request below. A row without a request key sends an empty string.
                    val request = ChangeNotificationsSettingRequest(
                        state.value.notificationKey,
                        enabled,
                        state.value.transports[index].requestKey?.value ?: "",
                    )
                    val flow = changeNotificationsSetting.execute(request, scope)
                    // Each result passes the switch step, then the success handler, then
                    // toggleRefused, in that order. The chain is then launched under firstId with
                    // LaunchPolicy.SKIP.
                    val withLoading = flow.onEach(NotificationSettingSwitchCollector(this, index, enabled))
                    withLoading.onEach(NotificationsEnableSuccessHandler(this, index, enabled))
                        .onEach(toggleRefused(index, enabled))
                        .launchSaveableIn(firstId, scope, LaunchPolicy.SKIP)
                }
                // A security service's transport goes to the security-services change; the codes
                // the server asks for are then checked before the switch takes the new value.
                Screen.SettingsNotifications.Type.SECURITY_NOTIFICATIONS -> {
                    // Arguments come in the order enabled, request key, account key.
                    val request = ChangeSecurityServiceUseCaseData(
                        enabled,
                        state.value.transports[index].requestKey?.value ?: "",
                        state.value.notificationKey,
                    )
                    val flow = changeSecurityService.execute(request, scope)
                    val withLoading = flow.onEach(NotificationSettingSwitchCollector(this, index, enabled))
                    // The success handler takes index before the view model, the reverse of the
                    // notifications branch.
                    val withSuccess = withLoading.onEach(SecuritySettingSuccessHandler(index, this, enabled))
                    // Launched under secondId, so the two toggle kinds are tagged apart.
                    withSuccess.onEach(toggleRefused(index, enabled)).launchSaveableIn(secondId, scope, LaunchPolicy.SKIP)
                }
            }
        }
    }

    /**
     * The toggle's error step (NotificationsToggleError and SecurityToggleError in the toggle
     * chains): a refused change leaves the switch as it was, free again, and shows why.
     */
    private fun toggleRefused(index: Int, enabled: Boolean): suspend (Resource.ResourceState<*, String?>) -> Unit = { result ->
        if (result is Resource.ResourceState.Failure) {
            // Example: a failed change to enabled true sets that row back to enabled false, with
            // its lock flag false.
            stateFlow.update { it.copy(transports = updateNotifications(this, it.transports, index, !enabled, false)) }
            showMessage(result.error?.toUiText())
        }
    }
}
