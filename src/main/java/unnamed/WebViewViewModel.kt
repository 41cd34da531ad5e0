package unnamed

import com.belvirel.corenavigation.Screen
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * The in-app browser: the url comes from the Screen.WebView the screen was opened with; the close
 * button sends [WebViewEffect.Close].
 */
class WebViewViewModel : BaseEffectViewModel<WebViewUiState, Any, WebViewEffect>() {

    val state: MutableStateFlow<WebViewUiState> = MutableStateFlow(WebViewUiState())

    val uiState: StateFlow<WebViewUiState> = state.asStateFlow()

    val events: Flow<WebViewEffect> get() = effectFlow

    /** Takes the page to show from the screen's config; a missing config leaves the url unset. */
    fun onStart(config: Screen.WebView?) {
        state.update { it.copy(url = config?.url) }
    }

    fun onCloseClick() {
        sendEffect(WebViewEffect.Close)
    }
}
