package unnamed

import com.belvirel.corenavigation.Screen
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

/**
 * The notification settings: the user's notification bots and the setting categories, each setting
 * with the transports that are on, as the server lists them. Init (with the section the screen was
 * opened for) loads them; a tapped setting is sent as an effect.
 */
internal class NotificationSettingsViewModel(
    private val getSettingsNotifications: GetSettingsNotificationsUseCase,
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
            }
        }
    }

    /**
     * A tapped setting opens the screen that switches its transports (Screen.NotificationsEnable,
     * a data object): the setting goes with the effect as a Screen.SettingsNotifications of this
     * section with the setting's key ([id]), [title] and transports, which that screen loads.
     */
    fun onServiceClick(id: String, title: String) {
        val current = state.value
        // The Telegram transport is delivered by the user's bot.
        val bot = current.bots.firstOrNull()?.username
        val channels = current.allSettings.firstOrNull { it.key == id }?.transports.orEmpty().map { transport ->
            // A transport the server locks can't be switched (allow/email: locked).
            Screen.SettingsNotifications.Channel(transport.type, transport.isDisabled, transport.isDisabled, transport.isEnabled, bot)
        }
        sendEffect(Screen.SettingsNotifications(current.type?.name, id, title, channels))
    }
}
