/*
 * Loads the notification settings when the screen's arguments arrive and stores the matching bot
 * in stateFlow. ConnectClicked reads that stored bot back through state, so it sends no effect
 * until a successful load has found a bot with a link.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import unnamed.Resource.ResourceState

/**
 * Connecting a notification bot: the bot of the opened id as the notification settings
 * (v1/user/setting/notification/list) list it; Connect opens its link.
 */
internal class ConnectTelegramViewModel(
    private val getSettingsNotifications: GetSettingsNotificationsUseCase,
) : BaseEffectViewModel<ConnectTelegramState, ConnectTelegramEvent, UiAction>() {

    val stateFlow = MutableStateFlow(ConnectTelegramState())
    val state: StateFlow<ConnectTelegramState> = stateFlow.asStateFlow()

    fun onEvent(event: ConnectTelegramEvent) {
        when (event) {
            is ConnectTelegramEvent.ConfigReceived -> {
                val botId = event.config?.botId?.toString()
                // Only success results change the state; loading and failure results leave it as
                // it was.
                getSettingsNotifications.execute(Unit, scope)
                    .onEach { result ->
                        if (result is ResourceState.ResourceSuccess) {
                            // A bot matches when its name equals the id's text, so id 5 matches
                            // name "5". With no match or no config, telegramInfo becomes null,
                            // replacing any bot found earlier.
                            val bot = result.data.map { it.bot }.firstOrNull { it.name == botId }
                            stateFlow.update { it.copy(telegramInfo = bot) }
                        }
                    }
                    .collectFlow()
            }
            ConnectTelegramEvent.ConnectClicked ->
                state.value.telegramInfo?.actionLink?.let { sendEffect(UiAction.OpenUrl(it)) }
        }
    }
}
