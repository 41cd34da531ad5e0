package unnamed

import android.webkit.WebView

/**
 * Clears cache and history, then destroys the view; it must not be used after onDispose.
 */
class WebViewDisposer(private val view: WebView) : Disposable {
    public override fun onDispose() {
        view.clearCache(true)
        view.clearHistory()
        view.destroy()
    }
}
