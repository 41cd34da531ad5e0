package unnamed

import com.belvirel.corenavigation.Screen
import kotlin.reflect.KClass

class FaqScreenNavigator(
    router: ScreenRouter,
    screenClass: KClass<*>,
    flag: Boolean,
) : BaseScreenHolder2<Screen.Faq>(router, screenClass, flag), ListParams {
    /**
     * Opens the FAQ web view with NavigationOptions(5) through the inherited navigator.
     */
    override fun showFaqWebView(webView: Screen.WebView) {
        val options = NavigationOptions(5)
        navigator.navigate(webView, options)
    }
}
