package unnamed

import com.belvirel.corenavigation.Screen

/** Navigation from the FAQ screen. */
interface ListParams : NavigableView<Screen.Faq> {
    fun showFaqWebView(webView: Screen.WebView)
}
