package unnamed

import com.belvirel.corenavigation.Screen
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

/**
 * The notification settings: the user's notification bots and the setting categories, each setting
 * with the transports that are on, as the server lists them, and the security services in their
 * groups. Init (with the section the screen was opened for) loads them; a tapped setting or service
 * is sent as an effect.
 */
internal class NotificationSettingsViewModel(
    private val getSettingsNotifications: GetSettingsNotificationsUseCase,
    private val getSecurityServices: GetSecurityServicesUseCase,
) : BaseEffectViewModel<NotificationsSettingsState, NotificationSettingsEvent, Screen>() {

    val stateFlow = MutableStateFlow(NotificationsSettingsState())
    val state: StateFlow<NotificationsSettingsState> = stateFlow.asStateFlow()

    fun onEvent(event: NotificationSettingsEvent) {
        when (event) {
            is NotificationSettingsEvent.Init -> {
                stateFlow.update { it.copy(type = event.type?.let { type -> Screen.SettingsNotifications.Type.valueOf(type) }) }
                getSettingsNotifications.execute(Unit, scope)
                    .onEach { getSettingsNotificationsContinuation(it) }
                    .collectFlow()
                // The security services in their groups, and all of them for a tapped one's transports.
                getSecurityServices.execute(Unit, scope)
                    .onEach { result ->
                        if (result is Resource.ResourceState.ResourceSuccess) {
                            stateFlow.update { it.copy(services = result.data, allServices = result.data.flatMap { group -> group.services }) }
                        }
                    }
                    .collectFlow()
            }
        }
    }

    /**
     * A tapped setting opens the screen that switches its transports (Screen.NotificationsEnable,
     * a data object): the setting goes with the effect as a Screen.SettingsNotifications with the
     * setting's key ([id]), [title] and transports, which that screen loads. Its type says which
     * server call saves a switch: a security service's code goes as SECURITY_NOTIFICATIONS, a
     * notification setting's key as NOTIFICATIONS.
     */
    fun onServiceClick(id: String, title: String) {
        val current = state.value
        // The Telegram transport is delivered by the user's bot.
        val bot = current.bots.firstOrNull()?.username
        val service = current.allServices.firstOrNull { it.code == id }
        if (service != null) {
            val channels = service.transports.orEmpty().map { transport ->
                Screen.SettingsNotifications.Channel(transport.type, transport.isDisabled, transport.isDisabled, transport.isActive, bot)
            }
            return sendEffect(Screen.SettingsNotifications(Screen.SettingsNotifications.Type.SECURITY_NOTIFICATIONS.name, id, title, channels))
        }
        val channels = current.allSettings.firstOrNull { it.key == id }?.transports.orEmpty().map { transport ->
            // A transport the server locks can't be switched (allow/email: locked).
            Screen.SettingsNotifications.Channel(transport.type, transport.isDisabled, transport.isDisabled, transport.isEnabled, bot)
        }
        sendEffect(Screen.SettingsNotifications(Screen.SettingsNotifications.Type.NOTIFICATIONS.name, id, title, channels))
    }
}
