package unnamed

import com.belvirel.corenavigation.Screen

/** What the P2P hub's view model asks its navigator to open. */
sealed interface P2PEffect {
    data class Send(val screen: Screen.Withdrawal) : P2PEffect
    data object Transfer : P2PEffect
    data class OpenWebView(val screen: Screen.WebView) : P2PEffect
}
