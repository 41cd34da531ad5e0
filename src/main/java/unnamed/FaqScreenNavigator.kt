package unnamed

import com.belvirel.corenavigation.Screen
import kotlin.reflect.KClass

class FaqScreenNavigator(
    router: NavRouter,
    screenClass: KClass<Screen.Faq>,
    clearArgsOnRead: Boolean,
) : BaseScreenHolder2<Screen.Faq>(router, screenClass, clearArgsOnRead), ListParams {
    /**
     * Opens the FAQ web view through the inherited navigator.
     */
    override fun showFaqWebView(webView: Screen.WebView) {
        navigator.navigate(webView)
    }
}
