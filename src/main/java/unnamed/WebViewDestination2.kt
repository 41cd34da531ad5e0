/*
 * Screen holder bound to Screen.WebView that also serves as its WebViewNavigator, with all
 * behavior inherited from BaseScreenHolder2.
 */
package unnamed

import com.belvirel.corenavigation.Screen
import kotlin.reflect.KClass

class WebViewDestination2(
    router: NavRouter,
    screen: KClass<Screen.WebView>,
    clearArgsOnRead: Boolean
) : BaseScreenHolder2<Screen.WebView>(router, screen, clearArgsOnRead), WebViewNavigator
