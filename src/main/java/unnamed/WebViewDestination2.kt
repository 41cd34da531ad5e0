package unnamed

import com.belvirel.corenavigation.Screen

/**
 * Holds a Screen.WebView destination. clearArgsOnRead goes unchanged to BaseScreenHolder2.
 */
class WebViewDestination2(
    router: NavRouter,
    screen: U81,
    clearArgsOnRead: Boolean
) : BaseScreenHolder2<Screen.WebView>(router, screen, clearArgsOnRead), WebViewDestination
